/*
 * Makes a ViewPager2 show the neighbouring pages at its edges. Clipping is turned off, up to
 * itemsCache offscreen pages are kept, and a transformer shifts each page toward the current one.
 * A margin decoration replaces the one at index 0.
 */
package ua.raldara.delivery.tools

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import ua.raldara.delivery.tools.decorator.HorizontalMarginItemDecoration

private const val SIDES = 2

fun ViewPager2.setShowSideItems(pageMarginPx: Int = 0, offsetPx: Int = 0, itemsCache : Int = 20) {
    clipToPadding = false
    clipChildren = false

    offscreenPageLimit = itemsCache

    setPageTransformer { page: View, position: Float ->
            val itemOffsetPx = offsetPx * SIDES

            // For example, a margin of 16 and an offset of 20 give pageOffset 56. The page at
            // position 1 then shifts 56 px toward the current page, and the page at -1 shifts 56
            // px the other way; RTL flips the sign.
            val pageOffset = pageMarginPx + itemOffsetPx
            val offset = position * -pageOffset
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }

    }
    // Removing index 0 keeps repeated calls from stacking margins when this decoration was the
    // first one added.
    if (itemDecorationCount > 0)
        removeItemDecorationAt(0)
    addItemDecoration(HorizontalMarginItemDecoration(pageMarginPx + offsetPx, true))
}
