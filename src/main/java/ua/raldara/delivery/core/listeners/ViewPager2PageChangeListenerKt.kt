/*
 * Registers a lambda for page selection. Each call adds another callback, and this function never
 * unregisters it.
 */
package ua.raldara.delivery.core.listeners

import androidx.viewpager2.widget.ViewPager2

inline fun ViewPager2.onPageSelected(crossinline onPageChanged: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2PageChangeListener() {
        override fun onPageChanged(position: Int) = onPageChanged.invoke(position)
    })
}
