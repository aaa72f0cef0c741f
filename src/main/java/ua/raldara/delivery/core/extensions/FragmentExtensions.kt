/*
 * Fragment helpers for lazy ViewBinding inflation and painting the host activity's window
 * background and status bar one colour.
 */
package ua.raldara.delivery.core.extensions

import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T,
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}

fun Fragment.setBackgroundColor(@ColorRes colorId: Int) {
    // Without an activity both ?. calls do nothing, and requireContext below is never reached
    // because a null receiver skips evaluating the arguments.
    this.activity?.window?.setBackgroundDrawableResource(colorId)
    this.activity?.window?.setStatusBarColor(
        ContextCompat.getColor(
            requireContext(),
            colorId
        )
    )
}
