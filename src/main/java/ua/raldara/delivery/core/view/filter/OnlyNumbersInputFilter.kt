/*
 * Strips everything but digits from inserted text. A chunk that is all digits passes unchanged.
 * Any other chunk is rebuilt from its digits, and its spans are kept when the source is Spanned.
 */
package ua.raldara.delivery.core.view.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class OnlyNumbersInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // An empty source counts as digits only, so it returns null and deletions pass through.
        if (source != null && TextUtils.isDigitsOnly(source).not()) {
            val newText = buildString {
                for (i in source.indices) {
                    val symbol = source[i]
                    // For example, pasting "12-34" inserts "1234".
                    if (Character.isDigit(symbol)) {
                        append(symbol)
                    }
                }
            }
            return if (source is Spanned) {
                SpannableString(newText).apply {
                    TextUtils.copySpansFrom(source, start, start + length, null, this, 0)
                }
            } else {
                newText
            }
        }
        return null
    }
}
