/*
 * Sealed base for view-binding holders whose item view is the binding's root. Subclasses pick one
 * of three variants by what bind receives: data and position, the position only, or no bind method
 * at all.
 */
package ua.raldara.delivery.core.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class BaseBindingViewHolder<VB : ViewBinding>(private val binder: VB) :
    RecyclerView.ViewHolder(binder.root) {

    abstract class BaseTypedViewHolder<T, VB : ViewBinding>(binder: VB) :
        BaseBindingViewHolder<VB>(binder) {

        abstract fun bind(data: T, position: Int)
    }

    abstract class BaseEmptyViewHolder(binder: ViewBinding) : BaseBindingViewHolder<ViewBinding>(binder)

    abstract class BaseNotTypedViewHolder<VB : ViewBinding>(binder: VB) :
        BaseBindingViewHolder<VB>(binder) {
        abstract fun bind(position: Int)
    }
}
