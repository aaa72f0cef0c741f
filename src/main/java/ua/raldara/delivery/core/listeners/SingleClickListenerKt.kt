/*
 * Provides shorthands for setOnClickListener. onSingleClick and onViewSingleClick go through
 * SingleClickListener's one-second debounce, while onClick forwards every click.
 */
package ua.raldara.delivery.core.listeners

import android.view.View

inline fun View.onSingleClick(crossinline onClick: () -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(view: View?) = onClick()
    })
}

inline fun View.onClick(crossinline onClick: () -> Unit) {
    setOnClickListener { onClick.invoke() }
}

inline fun View.onViewSingleClick(crossinline onClick: (View) -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        // The view cannot be null here, because SingleClickListener returns early on a null view
        // before calling onSingleClick.
        override fun onSingleClick(view: View?) = onClick.invoke(view!!)
    })
}
