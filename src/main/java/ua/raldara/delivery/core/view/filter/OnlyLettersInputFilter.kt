/*
 * Allows only letters and the apostrophe forms, with no spaces or hyphens. A chunk made entirely
 * of these characters passes unchanged. Any other chunk is rebuilt from its letters and
 * apostrophes, and its spans are kept when the source is Spanned.
 */
package ua.raldara.delivery.core.view.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class OnlyLettersInputFilter : InputFilter {
    private val apostrophes = "\'`’ʼ"

    private val regex = """\A[\p{L}${apostrophes}]*\z""".toRegex()

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        if (source != null && source.matches(regex).not()) {
            val newText = buildString {
                for (i in source.indices) {
                    val symbol = source[i]
                    // For example, "d'Arc-2" becomes "d'Arc", because the hyphen and the digit are
                    // dropped.
                    if (symbol.isLetter() || apostrophes.contains(symbol)) {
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
        // An empty or fully valid chunk reaches this line and is inserted untouched.
        return null
    }
}
