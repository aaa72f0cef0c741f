// Stand-in for techisfun's android-topsheet (not served): a dialog whose sheet hangs from the top, moved by a CoordinatorLayout behavior.
package com.github.techisfun.android.topsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import ua.raldara.delivery.R
import java.lang.ref.WeakReference
import kotlin.math.abs

class TopSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class TopSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    private var sheetState = STATE_COLLAPSED
    private var viewRef: WeakReference<V>? = null
    private var dragHelper: ViewDragHelper? = null
    private var callback: TopSheetCallback? = null
    internal var onHidden: (() -> Unit)? = null

    /** Height of the sheet's lower part left showing when collapsed. */
    var peekHeight = 0

    var state: Int
        get() = sheetState
        set(value) {
            if (value == sheetState) return
            val view = viewRef?.get()
            if (view == null) {
                if (value == STATE_EXPANDED || value == STATE_COLLAPSED || value == STATE_HIDDEN) sheetState = value
            } else {
                settle(view, value)
            }
        }

    fun setTopSheetCallback(callback: TopSheetCallback?) {
        this.callback = callback
    }

    private fun topOf(view: View, state: Int) = when (state) {
        STATE_EXPANDED -> 0
        STATE_COLLAPSED -> minOf(0, peekHeight - view.height)
        else -> -view.height
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val savedTop = child.top
        parent.onLayoutChild(child, layoutDirection)
        viewRef = WeakReference(child)
        if (dragHelper == null) dragHelper = ViewDragHelper.create(parent, dragCallback)
        val top = if (sheetState == STATE_DRAGGING || sheetState == STATE_SETTLING) savedTop else topOf(child, sheetState)
        ViewCompat.offsetTopAndBottom(child, top - child.top)
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        if (!child.isShown) return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && !parent.isPointInChildBounds(child, ev.x.toInt(), ev.y.toInt())) return false
        return dragHelper?.shouldInterceptTouchEvent(ev) ?: false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        if (!child.isShown) return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && !parent.isPointInChildBounds(child, ev.x.toInt(), ev.y.toInt())) return false
        dragHelper?.processTouchEvent(ev)
        return true
    }

    private fun setStateInternal(state: Int) {
        if (sheetState == state) return
        sheetState = state
        val view = viewRef?.get() ?: return
        callback?.onStateChanged(view, state)
        if (state == STATE_HIDDEN) onHidden?.invoke()
    }

    private fun settle(view: View, target: Int) {
        val helper = dragHelper
        if (helper != null && helper.smoothSlideViewTo(view, view.left, topOf(view, target))) {
            setStateInternal(STATE_SETTLING)
            ViewCompat.postOnAnimation(view, SettleRunnable(view, target))
        } else {
            ViewCompat.offsetTopAndBottom(view, topOf(view, target) - view.top)
            setStateInternal(target)
        }
    }

    private inner class SettleRunnable(private val view: View, private val target: Int) : Runnable {
        override fun run() {
            if (dragHelper?.continueSettling(true) == true) ViewCompat.postOnAnimation(view, this) else setStateInternal(target)
        }
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child === viewRef?.get()

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_DRAGGING) setStateInternal(STATE_DRAGGING)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            callback?.onSlide(changedView, if (changedView.height == 0) 0f else 1f + top.toFloat() / changedView.height)
        }

        // Unlike the library's behavior, which can settle a hideable sheet hidden when it is
        // released, a release in this stub only expands or collapses the sheet. Any downward speed
        // expands it and any upward speed collapses it. A release at rest goes to whichever of the
        // two tops is nearer: at top -150 with the collapsed top at -200, the distances are 150
        // and 50, so it collapses.
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val top = releasedChild.top
            val target = when {
                yvel > 0 -> STATE_EXPANDED
                yvel < 0 -> STATE_COLLAPSED
                abs(top) < abs(top - topOf(releasedChild, STATE_COLLAPSED)) -> STATE_EXPANDED
                else -> STATE_COLLAPSED
            }
            settle(releasedChild, target)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = top.coerceIn(-child.height, 0)

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = child.left

        override fun getViewVerticalDragRange(child: View) = child.height
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): TopSheetBehavior<V> =
            (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? TopSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with TopSheetBehavior")
    }
}

open class TopSheetDialog @JvmOverloads constructor(context: Context, theme: Int = 0) : AppCompatDialog(context, theme) {
    private var cancelable = true

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(wrapInTopSheet(layoutInflater.inflate(layoutResID, null), null))
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInTopSheet(view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInTopSheet(view, params))
    }

    private fun wrapInTopSheet(view: View, params: ViewGroup.LayoutParams?): View {
        val coordinator = CoordinatorLayout(context)
        val outside = View(context)
        outside.setOnClickListener { if (cancelable && isShowing) cancel() }
        coordinator.addView(outside, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val sheet = FrameLayout(context)
        sheet.id = R.id.design_top_sheet
        val behavior = TopSheetBehavior<FrameLayout>()
        behavior.onHidden = { cancel() }
        coordinator.addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.TOP
            it.behavior = behavior
        })
        if (params == null) sheet.addView(view) else sheet.addView(view, params)
        return coordinator
    }
}

open class TopSheetDialogFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = TopSheetDialog(requireContext(), theme)
}
