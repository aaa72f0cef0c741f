/*
 * Formats a price with IntegerPriceFormat when it has no fractional part and with
 * HundredthsPriceFormat otherwise, judged after conversion to Double.
 */
@file:JvmName("PriceFormatKt")

package ua.raldara.delivery.tools

import java.math.BigDecimal

fun BigDecimal.formatPrice(): String = getMixedPriceFormat(this).defaultPriceFormat.format(this)

fun getMixedPriceFormat(price: BigDecimal): PriceFormat = getMixedPriceFormat(price.toDouble())

fun getMixedPriceFormat(price: Double): PriceFormat = if (price % 1 == 0.0) IntegerPriceFormat else HundredthsPriceFormat
