/*
 * Wraps a DecimalFormat and sets its symbols to a dot for decimals and a space for grouping.
 */
package ua.raldara.delivery.tools

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

open class PriceFormat(val defaultPriceFormat: DecimalFormat) {

    init {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        defaultPriceFormat.decimalFormatSymbols = symbols
    }
}
