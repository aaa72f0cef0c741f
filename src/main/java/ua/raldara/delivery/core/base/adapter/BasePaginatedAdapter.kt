/*
 * Extends BaseAdapter with a loading footer shown while a page loads. isLoadingAdded keeps add and
 * remove paired: a second addLoadingFooter does nothing until removeLoadingFooter clears the flag.
 * When onPageLoading is set, the footer is reported to that callback as true or false instead of
 * being placed in the list.
 */
package ua.raldara.delivery.core.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.databinding.PaginationProgressLayoutBinding

abstract class BasePaginatedAdapter(list: List<Any>) : BaseAdapter<Any>(list) {

    var isLoadingAdded = false
    var onPageLoading: ((isLoad: Boolean) -> Unit)? = null

    /**
     * Inflates the progress layout whatever the viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = PaginationProgressLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadingViewHolder(binding)
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            LOADING -> holder.findType<LoadingViewHolder>().bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // LoadingItem rows map to LOADING (-2); every other item, and a negative position (getItem
        // gives null), map to UNDEFINED (-1).
        return when (getItem<Any>(position)) {
            is LoadingItem -> LOADING
            else -> UNDEFINED
        }
    }


    open fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            // Without a callback the footer is a LoadingItem appended to the list, which
            // getItemViewType then turns into the progress row.
            if (onPageLoading == null) addItem(LoadingItem())
            else onPageLoading?.invoke(true)
        }
    }

    /**
     * Removes loading items from the list, or reports the end of loading to [onPageLoading] if it is set
     */
    open fun removeLoadingFooter() {
        // Cleared before either branch, so the next addLoadingFooter works whether or not a
        // callback is set.
        isLoadingAdded = false;

        if (onPageLoading == null) {
            list = list?.toMutableList()?.apply {
                removeAll { it is LoadingItem }
            }
            notifyDataSetChanged()
        } else onPageLoading?.invoke(false)
    }

    internal class LoadingItem

    private inner class LoadingViewHolder(binder: PaginationProgressLayoutBinding) :
        BaseViewHolder.BaseNotTypedViewHolder(binder.root) {
        override fun bind(position: Int) {}

    }

    companion object {
        const val LOADING = -2
        const val UNDEFINED = -1
    }
}
