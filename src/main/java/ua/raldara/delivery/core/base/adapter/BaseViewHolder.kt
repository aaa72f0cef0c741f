/*
 * Same three-way split as BaseBindingViewHolder, built on a plain View kept in the public view
 * field: typed bind, position-only bind, or none.
 */
package ua.raldara.delivery.core.base.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    abstract class BaseTypedViewHolder<T>(view: View) : BaseViewHolder(view) {
        abstract fun bind(data: T, position: Int)
    }

    abstract class BaseEmptyViewHolder(view: View) : BaseViewHolder(view)

    abstract class BaseNotTypedViewHolder(view: View) : BaseViewHolder(view) {
        abstract fun bind(position: Int)
    }

}
