/*
 * Lays characters onto a mask: each '#' takes the next character, with the literal run before it
 * inserted first, so "1234" with "(###) ###" gives "(123) 4".
 */
@file:JvmName("MaskEditTextWatcherKt")

package ua.raldara.delivery.tools

const val DIGIT_MASK = '#'

fun String.formatWithMask(defMask: String): String {
    var s = ""
    var i = 0
    for (element in this) {
        if (i <= defMask.lastIndex && defMask[i] != DIGIT_MASK) {
            val maskPart = defMask.substring(i, defMask.lastIndex).takeWhile { mask -> mask != DIGIT_MASK }
            i += maskPart.length
            s += maskPart
        }
        s += element
        i += 1
    }
    return s
}
