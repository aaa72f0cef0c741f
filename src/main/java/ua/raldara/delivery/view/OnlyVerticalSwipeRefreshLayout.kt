/*
 * Remembers where each gesture starts. Once a move goes farther sideways than both the touch slop
 * and its vertical distance, the layout stops intercepting for the rest of that gesture. Otherwise
 * SwipeRefreshLayout decides as usual.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that lets horizontal drags through to its children (e.g. horizontal lists)
 * instead of starting a refresh.
 */
class OnlyVerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var isHorizontalDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Each new gesture clears the previous decision.
                isHorizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a gesture is judged horizontal, it stays so even if it later turns
                // vertical.
                if (isHorizontalDrag) return false
                val dx = abs(ev.x - startX)
                // With a slop of 16, dx 20 and dy 5 count as horizontal. dx 20 and dy 25 leave the
                // decision to super.
                if (dx > touchSlop && dx > abs(ev.y - startY)) {
                    isHorizontalDrag = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
