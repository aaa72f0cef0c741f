/*
 * Contract for turning a formatted price string into styled Spannable text.
 */
package ua.raldara.delivery.tools

import android.text.Spannable

interface PriceStyle {
    fun format(priceString: String): Spannable
}
