/*
 * Helpers for TabLayout: a lambda-only selection listener, position-based tab ids with removal by
 * id, and direct edits of tab views. The view edits reach the tab views through the layout's first
 * child, which is taken to be the strip holding one view per tab in tab order. Because addSpacing
 * and changeTabTextColor cast the views directly, a different view structure fails with a
 * ClassCastException.
 */
package ua.raldara.delivery.core.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

fun TabLayout.addOnTabSelectedListener(onTabSelected: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected.invoke(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {}
    })
}

/**
 * The dimension is converted to pixels and set as the right margin of every tab, the last one
 * included.
 */
fun TabLayout.addSpacing(@DimenRes spacing: Int) {
    val space = context.resources.getDimensionPixelSize(spacing)
    for (i in 0 until tabCount) {
        val tab = ((getChildAt(0) as ViewGroup).getChildAt(i))
        val params = (tab.layoutParams as LinearLayout.LayoutParams)
        params.setMargins(0, 0, space, 0)
        tab.layoutParams = params
        tab.requestLayout()
    }
}

/**
 * A tab whose id was never set reports View.NO_ID.
 */
fun TabLayout.Tab.hasId() = id != View.NO_ID

/**
 * Ids keep each tab's starting position, so removeTabById can find a tab after earlier removals
 * shift the indices.
 */
fun TabLayout.assignIndexAsId() {
    for (index in 0 until tabCount) {
        getTabAt(index)?.id = index
    }
}

/**
 * The range is fixed from the starting count. After a removal, later indices past the end return
 * null from getTabAt, and the safe call skips them.
 */
fun TabLayout.removeTabById(id: Int) {
    for (index in 0 until tabCount) {
        getTabAt(index)?.apply {
            if (this.id == id) {
                removeTabAt(index)
            }
        }
    }
}

/**
 * The tab view is taken to be a LinearLayout whose second child is its label. The color argument
 * is a resource id that is resolved here.
 */
fun TabLayout.changeTabTextColor(index: Int, @ColorRes color: Int) {
    (((getChildAt(0) as LinearLayout)
        .getChildAt(index) as LinearLayout)
        .getChildAt(1) as TextView)
        .setTextColor(ContextCompat.getColor(context, color))
}
