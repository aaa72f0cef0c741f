/*
 * Returns a Spannable price in which parts after certain markers get the smaller absolute size.
 * The currency, everything from the first "." to the end, and everything from the unit separator
 * to the end each get a span. All the spans are added to the same Spannable in that order.
 */
package ua.raldara.delivery.tools

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

class SmallHundredthsAndCurrencyStyle(
	private val size: Int,
	private val currency: String,
	private val unitSeparator: String = "/"
) : PriceStyle {
	override fun format(priceString: String): Spannable =
		formatPrice(formatCurrency(SpannableString.valueOf(priceString), currency)).formatUnits(unitSeparator)
	
	private fun formatCurrency(spannable: Spannable, currency: String) =
		spannable.setSizeSpan(currency, spannable.indexOf(currency) + currency.length)
	
	private fun formatPrice(spannable: Spannable) =
		spannable.setSizeSpan(".", spannable.length)
	
	private fun Spannable.formatUnits(separator: String) =
		setSizeSpan(separator, length)
	
	/**
	 * Spans from the first occurrence of element up to length, and adds nothing if element is
	 * absent. For example, with currency "USD", "12.50 USD/kg" gets spans 6..9, 2..12 and 9..12.
	 */
	private fun Spannable.setSizeSpan(element: String, length: Int): Spannable {
		indexOf(element)
			.takeIf { it != -1 }
			?.let {
				setSpan(AbsoluteSizeSpan(size), it, length, 0)
			}
		return this
	}
}
