/*
 * Shrinks everything from the first space to the end to thousandsSize, so "12 kg" gets a span over
 * 2..5. With no space, the spans are empty at the end of the string.
 */
package ua.raldara.delivery.tools

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

class SmallUnitsStyle(private val thousandsSize: Int, private val color : Int = 0) : PriceStyle {
	override fun format(priceString: String): Spannable {
		val spaceIndex = priceString.indexOf(' ').takeIf { it >= 0 } ?: priceString.length
		return SpannableString.valueOf(priceString).apply {
			setSpan(AbsoluteSizeSpan(thousandsSize), spaceIndex, priceString.length, 0)
			// Zero is the default and means no colour span, so a colour value of 0 cannot be
			// applied.
			if (color != 0)
				setSpan(ForegroundColorSpan(color), spaceIndex, priceString.length, 0)
		}
	}
}
