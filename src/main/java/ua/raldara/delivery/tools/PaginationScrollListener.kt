/*
 * Scroll listener for paged RecyclerView lists that asks the subclass for the next page near the
 * end of the list and reports reaching the top or scrolling in one direction. Subclasses supply
 * loadMoreItems, isLoading and isLastPage; the top, up and down hooks are optional.
 */
package ua.raldara.delivery.tools

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    private val layoutManager: RecyclerView.LayoutManager?,
    private val triggerDistance: Int = DEFAULT_SCROLL_TRIGGER_DISTANCE_PX
) : RecyclerView.OnScrollListener() {

    companion object {
        const val DEFAULT_SCROLL_TRIGGER_DISTANCE_PX = 30
    }

    private var scrollDownDistance = 0
    private var scrollUpDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager?.childCount
        val totalItemCount = layoutManager?.itemCount
        // Holds the last visible position for linear or grid managers and 0 for others; e.g. 5
        // children, last visible 15 and 20 items gives 20 >= 20, so the next page loads.
        val firstVisibleItemPosition = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }
        if (!isLoading() && !isLastPage()) {
            if (visibleItemCount != null && totalItemCount != null && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0) {
                loadMoreItems()
            }
        }
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            onScrolledToTop()
        }

        // Distances add up per direction and reset when the direction changes, so a hook fires on
        // every event once the trigger distance (30 px by default) is covered; a dy of 0 counts as
        // upward.
        if (dy > 0) {
            scrollUpDistance = 0
            scrollDownDistance += dy
            if (scrollDownDistance >= triggerDistance) {
                onScrollingDown()
            }
        } else {
            scrollUpDistance += -dy
            if (scrollUpDistance >= triggerDistance) {
                onScrollingUp()
            }
            scrollDownDistance = 0
        }

    }

    protected abstract fun loadMoreItems()
    protected open fun onScrolledToTop() {}
    protected open fun onScrollingDown() {}
    protected open fun onScrollingUp() {}
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean

}
