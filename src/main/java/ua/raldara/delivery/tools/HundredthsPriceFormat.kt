/*
 * Hands PriceFormat a DecimalFormat that groups thousands and always shows two decimals.
 */
package ua.raldara.delivery.tools

import java.text.DecimalFormat

object HundredthsPriceFormat : PriceFormat(
    DecimalFormat("#,##0.00")
)
