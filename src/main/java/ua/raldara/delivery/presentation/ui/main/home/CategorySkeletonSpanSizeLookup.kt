/*
 * Gives fixed span sizes for a loading grid: positions 0 and 1 take HORIZONTAL_SPAN (2), and every
 * later position takes VERTICAL_SPAN (1).
 */
package ua.raldara.delivery.presentation.ui.main.home

import androidx.recyclerview.widget.GridLayoutManager

class CategorySkeletonSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0 -> HORIZONTAL_SPAN
            1 -> HORIZONTAL_SPAN
            else -> VERTICAL_SPAN
        }
    }
}
