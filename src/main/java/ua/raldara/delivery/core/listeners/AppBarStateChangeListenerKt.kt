/*
 * Wraps a nullable lambda in an AppBarStateChangeListener subclass and registers it on the
 * AppBarLayout. Layout, state and offset are forwarded to the lambda unchanged.
 */
package ua.raldara.delivery.core.listeners

import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.onStateChangeListener(callback: ((appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State, verticalOffset: Int) -> Unit)?) {
    if (callback != null) {
        // Each call adds another listener, and nothing here removes listeners added earlier.
        addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                appBarState: State,
                offset: Int
            ) {
                callback(appBarLayout, appBarState, offset)
            }
        })
    } else {
        addOnOffsetChangedListener(null)
    }
}
