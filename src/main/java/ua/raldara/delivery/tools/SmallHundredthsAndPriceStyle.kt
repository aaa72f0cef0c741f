/*
 * Shrinks everything from the first '.' to the end to thousandsSize, so "12.50" gets a span over
 * 2..5; without a '.', the span is empty at the end.
 */
package ua.raldara.delivery.tools

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

class SmallHundredthsAndPriceStyle(private val thousandsSize: Int) : PriceStyle {
	override fun format(priceString: String): Spannable {
		val separatorIndex = priceString.indexOf('.').takeIf { it >= 0 } ?: priceString.length
		return SpannableString.valueOf(priceString).apply {
			setSpan(AbsoluteSizeSpan(thousandsSize), separatorIndex, priceString.length, 0)
		}
	}
}
