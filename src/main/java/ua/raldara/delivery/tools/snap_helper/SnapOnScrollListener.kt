/*
 * Helpers here bind a SnapHelper to a RecyclerView, optionally with a SnapOnScrollListener, and
 * scroll to a position and then align that item to the linear snap point. The listener keeps the
 * last reported snapped adapter position and calls its callback only when that position changes.
 * Depending on behavior, it checks on every scroll callback or only when scrolling goes idle.
 * attachSnapHelperWithListener binds the helper before adding the listener.
 */
package ua.raldara.delivery.tools.snap_helper

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.attachSnapHelper(snapHelper: SnapHelper) {
    snapHelper.attachToRecyclerView(this)
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

fun RecyclerView.scrollToViewPosition(followPosition:Int) {
    // scrollToPosition only brings the item on screen and leaves it wherever it lands.
    scrollToPosition(followPosition)
    // Once laid out, nudge the item so it lines up with the linear snap position
    post(Runnable {
        val view: View? = this.layoutManager?.findViewByPosition(followPosition)
        if (view != null) {
            val lsh = LinearSnapHelper()
            // A fresh LinearSnapHelper returns the x and y offsets from the view to its centred
            // snap point, for example [40, 0] when it sits 40px off. scrollBy runs only if either
            // offset is nonzero.
            val distances = lsh.calculateDistanceToFinalSnap(this.layoutManager!!, view)
            if (distances != null) {
                if (distances[0] != 0 || distances[1] != 0) scrollBy(distances[0], distances[1])
            }
        }
    })
}

/**
 * Reports the adapter position of the snapped view whenever it changes, while scrolling or once
 * the scroll settles.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    fun interface OnSnapPositionChangeListener {
        fun onSnapPositionChange(position: Int)
    }

    /**
     * Starting at NO_POSITION makes the first snap view found always get reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In idle mode, intermediate states such as dragging or settling are ignored.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // When no snap view is found, for example in an empty list, the position becomes
        // NO_POSITION, and that change is reported once like any other.
        val position = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
            ?: RecyclerView.NO_POSITION
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChangeListener?.onSnapPositionChange(position)
        }
    }
}
