/*
 * Debounces clicks. A subclass's onSingleClick runs only for a non-null, clickable view, and only
 * when more than a second has passed since the last accepted click.
 */
package ua.raldara.delivery.core.listeners

import android.os.SystemClock
import android.view.View

abstract class SingleClickListener : View.OnClickListener {
    companion object {
        const val CLICK_INTERVAL_MS = 1_000
    }

    /**
     * Holds per-instance state, so each view needs its own listener object. It starts at 0, so the
     * first click after boot passes.
     */
    private var lastNotifyTime = 0L

    override fun onClick(view: View?) {
        if (view == null || !view.isClickable) return
        val now = SystemClock.uptimeMillis()
        // Ignore clicks that come within a second of the last accepted one
        if (now - lastNotifyTime <= 1000) {
            return
        }
        // Only accepted clicks move the window, so a burst of rejected taps never extends it.
        lastNotifyTime = now
        onSingleClick(view)
    }

    abstract fun onSingleClick(view: View?)
}
