/*
 * Hands PriceFormat a DecimalFormat with thousands grouping and no decimal places.
 */
package ua.raldara.delivery.tools

import java.text.DecimalFormat

object IntegerPriceFormat : PriceFormat(
    DecimalFormat("#,###")
)
