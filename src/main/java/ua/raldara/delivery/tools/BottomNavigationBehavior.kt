/*
 * Slides a BottomNavigationView off screen while nested content scrolls one way, and back when it
 * scrolls the other.
 */
package ua.raldara.delivery.tools

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationBehavior : CoordinatorLayout.Behavior<BottomNavigationView> {

    constructor()

    /**
     * Constructor used when the behavior is named in layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: BottomNavigationView,
        dependency: View
    ): Boolean {
        return dependency is FrameLayout
    }

    /**
     * Positive dy hides the bar by translating it down by its own height, negative dy brings it
     * back to zero, and zero leaves it where it is. consumed is left untouched, so the scrolling
     * view still receives the whole distance.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        when {
            dy < 0 -> showBottomNavigationView(child)

            dy > 0 -> hideBottomNavigationView(child)
        }
    }

    private fun hideBottomNavigationView(view: BottomNavigationView) {
        view.animate().translationY(view.height.toFloat())
    }

    private fun showBottomNavigationView(view: BottomNavigationView) {
        view.animate().translationY(0f)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationView,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int
    ): Boolean {
        // Only a purely vertical nested scroll is accepted; refusing the others means
        // onNestedPreScroll is not called for them.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
