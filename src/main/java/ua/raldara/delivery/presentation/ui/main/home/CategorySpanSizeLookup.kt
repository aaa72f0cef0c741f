/*
 * Sizes each grid cell from categories: expanded items take HORIZONTAL_SPAN (2), and all others
 * take VERTICAL_SPAN (1).
 */
package ua.raldara.delivery.presentation.ui.main.home

import androidx.recyclerview.widget.GridLayoutManager
import ua.raldara.delivery.presentation.model.homeCategories.AdvancedCategoryModel

class CategorySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * getSpanSize indexes this by position, so it must cover every adapter position or the lookup
     * throws.
     */
    var categories: List<AdvancedCategoryModel> = emptyList()

    override fun getSpanSize(position: Int): Int {
        return if (categories[position].isExpanded) {
            HORIZONTAL_SPAN
        }
        else {
            VERTICAL_SPAN
        }
    }
}
