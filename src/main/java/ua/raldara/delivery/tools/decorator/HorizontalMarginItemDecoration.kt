package ua.raldara.delivery.tools.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts dp pixels between the items of a horizontal list; isIncludeEdge puts them on both sides of
 * every item (pager pages), isOnlyStartMargin before every item and nowhere else.
 */
class HorizontalMarginItemDecoration(
    private val dp: Float,
    private val isIncludeEdge: Boolean = false,
    private val isOnlyStartMargin: Boolean = false
) : RecyclerView.ItemDecoration() {

    constructor(px: Int, isIncludeEdge: Boolean = false) : this(px.toFloat(), isIncludeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val margin = dp.toInt()
        when {
            isOnlyStartMargin -> outRect.left = margin
            else -> {
                if (isIncludeEdge || position > 0) outRect.left = margin
                if (isIncludeEdge) outRect.right = margin
            }
        }
    }
}
