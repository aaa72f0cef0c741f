/*
 * A base for full-width popups built from a ViewBinding and shown above an overlay. The binding,
 * the PopupWindow and the OverlayTool are created lazily on the first show; setBinding inflates
 * the binding and initBinding configures it once. Dismissal comes either from dismiss() or from
 * the overlay's onDismiss, and both paths pass the popup, cast to its self type P, to
 * onDismissCallback.
 */
package ua.raldara.delivery.core.base.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.viewbinding.ViewBinding

import ua.raldara.delivery.R
import ua.raldara.delivery.tools.OverlayTool

abstract class BasePopup<T : ViewBinding, P : BasePopup<T, P>>(
    val context: Context,
    private val onDismissCallback: ((popup: P) -> Unit)? = null
) {
    abstract fun setBinding(): T

    abstract fun initBinding(binding: T)

    private val binding: T by lazy { setBinding().also(::initBinding) }

    private val popup: PopupWindow by lazy { PopupWindow(binding.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) }

    private val overlayTool: OverlayTool by lazy { OverlayTool(context, onDismiss = ::onOverlayDismiss) }

    fun show(parent: View, topOffset: Int? = R.dimen.normal_72dp, gravity: Int = Gravity.TOP) {
        // topOffset is a dimension resource id converted to pixels, and null gives 0. The overlay
        // is added only when the parent's parent is a ViewGroup.
        popup.showAtLocation(parent, gravity, 0, topOffset?.let { return@let parent.context.resources.getDimensionPixelSize(topOffset) } ?: 0)
        (parent.parent as? ViewGroup)?.let { vg ->
            overlayTool.show(vg)
        }
    }

    fun dismiss() {
        popup.dismiss()
        overlayTool.dismiss()
        onDismissCallback?.invoke(this as P)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun onOverlayDismiss() {
        // Reacts only while the popup is still showing, so an overlay dismissal after the popup
        // has closed does not fire the callback again.
        if (popup.isShowing) {
            popup.dismiss()
            onDismissCallback?.invoke(this as P)
        }
    }

}
