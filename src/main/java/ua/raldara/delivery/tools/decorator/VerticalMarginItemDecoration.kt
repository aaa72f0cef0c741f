package ua.raldara.delivery.tools.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts dp pixels between the items of a vertical list; isIncludeEdge adds them before the first
 * and after the last item too, isOnlyStartMargin puts them before every item and nowhere else.
 */
class VerticalMarginItemDecoration(
    private val dp: Float,
    private val isIncludeEdge: Boolean = false,
    private val isOnlyStartMargin: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val margin = dp.toInt()
        when {
            isOnlyStartMargin -> outRect.top = margin
            else -> {
                if (isIncludeEdge || position > 0) outRect.top = margin
                if (isIncludeEdge && position == state.itemCount - 1) outRect.bottom = margin
            }
        }
    }
}
