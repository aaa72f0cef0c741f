/*
 * Extension helpers for Android views that show or hide views, watch text input, track the soft
 * keyboard and check on-screen visibility. Most show/hide helpers route through
 * setMotionLayoutSupportVisibility, so a view inside a MotionLayout has its visibility written
 * into every constraint set, where a plain visibility change alone would not stick. Text helpers
 * register TextWatchers: one debounces input through a Handler on the calling thread's Looper, the
 * other detaches itself while its action runs. The AppBarLayout overloads hide by collapsing
 * height to 0 rather than changing visibility.
 */
package ua.raldara.delivery.core.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.TextWatcherAdapter
import ua.raldara.delivery.R

fun View.visible() {
    setMotionLayoutSupportVisibility(View.VISIBLE)
}

fun View.gone() {
    setMotionLayoutSupportVisibility(View.GONE)
}

fun View.invisible() {
    setMotionLayoutSupportVisibility(View.INVISIBLE)
}

fun EditText.clear() {
    // Passing null removes any error indicator left from earlier validation.
    setText("")
    setError(null)
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    setMotionLayoutSupportVisibility(
        if (isVisible) View.VISIBLE else View.INVISIBLE
    )
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    setMotionLayoutSupportVisibility(
        if (isVisible) View.VISIBLE else View.GONE
    )
}

fun View.isPartiallyOrFullyVisible(scrollView: NestedScrollView): Boolean {
    val scrollBounds = Rect()
    scrollView.getHitRect(scrollBounds)
    // The result comes from getLocalVisibleRect, which fills the rect and returns true when any
    // part of this view is not clipped.
    return getLocalVisibleRect(scrollBounds)
}

fun TextView.isEmpty(): Boolean {
    return text.isNullOrEmpty()
}

fun Toolbar.setNavigationClick(onClick: () -> Unit) {
    setNavigationOnClickListener { onClick() }
}

fun View.stealFocus() {
    hideKeyboard()
    requestFocus()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard unconditionally; the window token ties the request to this view's
    // window.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.onKeyboardVisibleCallback(callback: (keyboardHeight: Int) -> Unit) {
    // The listener runs on every global layout pass and is not removed here, so the callback can
    // fire many times with the same height.
    viewTreeObserver.addOnGlobalLayoutListener {
        val r = android.graphics.Rect()
        getWindowVisibleDisplayFrame(r)

        val navigationBarHeightResourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight =
            if (navigationBarHeightResourceId > 0) resources.getDimensionPixelSize(navigationBarHeightResourceId) else 0

        // Height hidden below the visible frame, minus the navigation bar. For example,
        // rootView.height 2000, r.bottom 1200 and a 100 px bar give 700.
        callback.invoke(rootView.height - r.bottom - navigationBarHeight)
    }
}

fun TextView.afterTextChangedDelayed(delay: Long = 1000, afterTextChanged: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        // With no Looper on the calling thread the handler is null, and the debounced callback
        // then never runs.
        private val handler: Handler? = if (Looper.myLooper() != null) Handler(Looper.myLooper()!!) else null
        private val input_finish_checker = Runnable {
            // Skips the callback if the view has left the window during the delay.
            if (this@afterTextChangedDelayed.isAttachedToWindow) {
                afterTextChanged(this@afterTextChangedDelayed.text.toString())
            }
        }

        override fun afterTextChanged(editable: Editable) {
            // Each edit cancels the pending run and restarts the timer. With the default 1000 ms,
            // typing three characters 300 ms apart fires once, 1000 ms after the last one.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed(input_finish_checker, delay)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    addTextChangedListener(watcher)
    // Returned so the caller can remove the watcher later.
    return watcher
}

inline fun TextView.doSilentAfterTextChanged(crossinline action: (Editable) -> Unit) {
    val watcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            // Detach while the action runs so its own text changes don't retrigger it
            this@doSilentAfterTextChanged.removeTextChangedListener(this)
            action(editable)
            // Re-attached after the action so later edits trigger it again.
            addTextChangedListener(this)
        }
    }
    addTextChangedListener(watcher)
}

fun View.setMotionLayoutSupportVisibility(visibility: Int) {
    val parentLayout = parent

    when (parentLayout) {
        // MotionLayout overrides child visibility from its constraint sets, so update every set
        is MotionLayout -> {
            parentLayout.constraintSetIds.forEach { id ->
                val constraintSetOfCurrentState = parentLayout.getConstraintSet(id)
                if (constraintSetOfCurrentState != null) {
                    constraintSetOfCurrentState.setVisibility(this.id, visibility)
                    // applyTo pushes the set's constraints onto the layout right away.
                    constraintSetOfCurrentState.applyTo(parentLayout as ConstraintLayout)
                }
            }
        }
        else -> {
            // Outside a MotionLayout the plain view property is enough.
            this.visibility = visibility
        }
    }
}

fun View.animateVisibility(
    isVisible: Boolean,
    transition: Transition = AutoTransition(),
    duration: Long = 400
) {
    val visibility = if (isVisible) View.VISIBLE else View.GONE

    transition.duration = duration
    transition.addTarget(this)
    // The transition records the current state now and animates to the visibility set on the next
    // line.
    TransitionManager.beginDelayedTransition(this.parent as ViewGroup, transition)

    this.visibility = visibility
}

fun TextView.changeFilterTextColor(isSelected: Boolean) {
    if (isSelected) {
        setTextColor(ContextCompat.getColorStateList(this.context, R.color.text_color_2))
        background = ContextCompat.getDrawable(this.context, R.drawable.filling_item_selected_background)
    } else {
        setTextColor(ContextCompat.getColorStateList(this.context, R.color.text_color_3))
        background = ContextCompat.getDrawable(this.context, R.drawable.filling_item_unselected_background)
    }
}

fun AppBarLayout.gone() {
    val params = layoutParams
    params.height = 0
    // Reassigning layoutParams requests a new layout so the height change takes effect.
    layoutParams = params
}

fun AppBarLayout.visible() {
    val params = layoutParams
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    layoutParams = params
}

var View.isEnabledWithAlpha: Boolean
    get() = this.isEnabled
    set(value) {
        isEnabled = value
        // The getter reads only isEnabled, so the alpha is not checked when reading.
        alpha = if (value) 1.0f else 0.4f
    }

fun NestedScrollView.scrollToView(v: View) {
    // v.top is measured in v's parent's coordinates.
    smoothScrollTo(0, v.top)
}

fun View.isVisibleOnScreen(): Boolean {
    // isShown is false when this view or any ancestor is not visible.
    if (!isShown) return false
    val actualPosition = Rect()
    val isVisible = getGlobalVisibleRect(actualPosition)
    val screen =
        Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
    return isVisible && Rect.intersects(actualPosition, screen)
}
