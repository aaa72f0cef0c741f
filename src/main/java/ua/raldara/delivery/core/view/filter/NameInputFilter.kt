/*
 * Keeps only characters that belong in a personal name: letters, several apostrophe forms, space
 * and hyphen. A chunk made entirely of these characters passes unchanged. Any other chunk is
 * rebuilt from just those characters, and its spans are kept when the source is Spanned.
 */
package ua.raldara.delivery.core.view.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class NameInputFilter : InputFilter {
    private val allowedSymbols = "\'`’ʼ -"

    /**
     * The hyphen is last in the class, so it is taken literally and not as a range. The empty
     * string matches because of the asterisk.
     */
    private val regex = """\A[\p{L}${allowedSymbols}]*\z""".toRegex()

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
                    // For example, "O'Neil 2" becomes "O'Neil ".
                    if (symbol.isLetter() || allowedSymbols.contains(symbol)) {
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
