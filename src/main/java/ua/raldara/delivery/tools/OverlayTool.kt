/*
 * Dims a parent ViewGroup with a full-size coloured view: show adds the view and remembers the
 * parent, and dismiss removes it and runs onDismiss. When closable, a tap on the overlay dismisses
 * it.
 */
package ua.raldara.delivery.tools

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.ColorRes
import ua.raldara.delivery.R
import ua.raldara.delivery.core.listeners.onSingleClick

class OverlayTool(
    private val context: Context,
    @ColorRes private val color: Int = R.color.black_60_alpha_color,
    private val closable: Boolean = true,
    private val onDismiss: (() -> Unit)? = null
) {

    private var parent: ViewGroup? = null

    private val overlayView by lazy {
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setBackgroundColor(context.getColor(color))
            if (closable) {
                onSingleClick { dismiss() }
            }
        }
    }

    fun show(parent: ViewGroup) {
        this.parent = parent
        parent.addView(overlayView)
    }

    /**
     * Does nothing, not even onDismiss, when the overlay is not shown; the lazily built view is
     * reused by later show calls.
     */
    fun dismiss() {
        parent?.apply {
            removeView(overlayView)
            onDismiss?.invoke()
        }
        parent = null
    }
}
