/*
 * Turns raw AppBarLayout offsets into three states and passes both to a subclass. An offset of 0
 * is EXPANDED. An absolute offset of at least the total scroll range is COLLAPSED, for example
 * -300 with a range of 300. Anything in between is IDLE. Every offset change is passed on, even
 * when the state has not changed.
 */
package ua.raldara.delivery.core.listeners

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports offset changes with the bar's state: fully expanded, fully collapsed or in between.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        onStateChanged(appBarLayout, state, verticalOffset)
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, appBarState: State, offset: Int)
}
