/*
 * Narrows ViewPager2's page callback to page selection, which subclasses receive as onPageChanged.
 */
package ua.raldara.delivery.core.listeners

import androidx.viewpager2.widget.ViewPager2

abstract class ViewPager2PageChangeListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onPageChanged(position)
    }

    abstract fun onPageChanged(position: Int)
}
