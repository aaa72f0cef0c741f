/*
 * Filters out characters that cannot be typed into an email field. A chunk that matches Android's
 * full email-address pattern passes unchanged. Any other chunk keeps only its letters, digits and
 * @._%-+ characters. When the source is Spanned, its spans are copied onto the shortened text.
 */
package ua.raldara.delivery.core.view.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns

class EmailInputFilter : InputFilter {
    private val allowedSymbols = "@._%-+"

    private val regex = Patterns.EMAIL_ADDRESS.toRegex()

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // A single typed character never matches the whole-address pattern, so it takes the
        // rebuild path and usually comes out the same. Pasting "a b@c" gives "ab@c".
        if (source != null && source.matches(regex).not()) {
            val newText = buildString {
                for (i in source.indices) {
                    val symbol = source[i]
                    if (symbol.isLetterOrDigit() || allowedSymbols.contains(symbol)) {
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
        // Returning null tells the framework to insert the source as is.
        return null
    }
}
