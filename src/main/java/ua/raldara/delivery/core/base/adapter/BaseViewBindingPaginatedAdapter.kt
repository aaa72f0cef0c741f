/*
 * Binding-based counterpart of BasePaginatedAdapter. isLoadingAdded keeps footer calls paired.
 * When onPageLoading is set, it receives true or false instead of a LoadingItem row being added or
 * removed. onCreateViewHolder builds only LoadingViewHolder, whose bind is empty.
 */
package ua.raldara.delivery.core.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.databinding.PaginationProgressLayoutBinding

abstract class BaseViewBindingPaginatedAdapter :
    BaseViewBindingAdapter<Any, BaseBindingViewHolder<*>>() {

    var isLoadingAdded = false
    var onPageLoading: ((isLoad: Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*> {
        val binding = PaginationProgressLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadingViewHolder(binding)
    }


    override fun onBindViewHolder(holder: BaseBindingViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            // findType casts the holder, which throws ClassCastException if a LOADING row was
            // given another holder type.
            LOADING -> holder.findType<LoadingViewHolder>().bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A negative position gives a null item and falls to UNDEFINED (-1); LoadingItem rows give
        // LOADING (-2).
        return when (getItem(position)) {
            is LoadingItem -> LOADING
            else -> UNDEFINED
        }
    }


    open fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            if (onPageLoading == null) addItem(LoadingItem())
            else onPageLoading?.invoke(true)
        }
    }

    /**
     * Removes loading items from the list, or reports the end of loading to [onPageLoading] if it is set
     */
    open fun removeLoadingFooter() {
        // Reset first, so the next addLoadingFooter is allowed in both branches.
        isLoadingAdded = false

        if (onPageLoading == null) {
            list = this.list.toMutableList().apply {
                removeAll { it is LoadingItem }
            }
            notifyDataSetChanged()
        } else onPageLoading?.invoke(false)
    }

    /**
     * Private, so footer rows can only be created inside this adapter, and getItemViewType
     * recognises them by type.
     */
    private class LoadingItem

    inner class LoadingViewHolder(private val binding: PaginationProgressLayoutBinding) :
        BaseBindingViewHolder.BaseNotTypedViewHolder<PaginationProgressLayoutBinding>(binding) {
        override fun bind(position: Int) {}

    }

    companion object {
        const val LOADING = -2
        const val UNDEFINED = -1
    }
}
