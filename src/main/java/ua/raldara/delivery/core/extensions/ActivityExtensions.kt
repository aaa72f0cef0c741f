/*
 * Activity helpers for a lazily inflated ViewBinding, a ViewModel scoped to a navigation graph,
 * and switching the status bar between drawn-behind transparent and solid coloured.
 */
package ua.raldara.delivery.core.extensions

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}

inline fun <reified T : ViewModel> AppCompatActivity.getNavigationViewModel(
    navControllerId: Int,
    navGraphId: Int
): T {
    val navController = findNavController(navControllerId)
    // The ViewModel lives as long as the graph's back stack entry, so every destination inside
    // that graph gets the same instance; the call throws if the graph is not on the back stack.
    val navGraph = navController.getViewModelStoreOwner(navGraphId)
    return ViewModelProvider(navGraph).get(T::class.java)
}

fun Activity.makeStatusBarTransparent() {
    this.window.run {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR switches
        // its icons to dark.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Undoes makeStatusBarTransparent: content below the status bar again, which takes the given colour.
 */
fun Activity.makeStatusBarDefault(@ColorRes color: Int) {
    window.run {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        statusBarColor = ContextCompat.getColor(context, color)
    }
}
