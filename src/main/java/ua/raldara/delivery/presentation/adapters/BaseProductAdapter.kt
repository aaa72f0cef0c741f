/*
 * Provides the shared view-type and id logic for catalog product lists, backed by a ListAdapter
 * diffed with ProductModelDiffCallback. Subclasses create and bind holders for each
 * ViewHolderType, which getItemViewType chooses for each item.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.databinding.PaginationProgressLayoutBinding
import ua.raldara.delivery.presentation.ui.main.catalog.ProductAdapterItem
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.tools.isConfigurable

abstract class BaseProductAdapter :
    ListAdapter<ProductAdapterItem, RecyclerView.ViewHolder>(ProductModelDiffCallback) {

    /**
     * getItemViewType returns these ordinals, so subclasses map view types back by their position
     * in this declaration.
     */
    enum class ViewHolderType {
        Simple,
        Configurable,
        Loading
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is ProductItem) {
            if ((getItem(position) as ProductItem).product.isConfigurable)
                ViewHolderType.Configurable.ordinal
            else
                ViewHolderType.Simple.ordinal
        } else {
            // Any item that is not a ProductItem, such as a pagination row, is treated as Loading.
            ViewHolderType.Loading.ordinal
        }
    }

    // The catalog sets stable ids: product rows use the product id, as ProductOnImageAdapter does.
    override fun getItemId(position: Int): Long =
        (getItem(position) as? ProductItem)?.product?.id?.toLong() ?: RecyclerView.NO_ID

    inner class LoadingViewHolder(binder: PaginationProgressLayoutBinding) :
        RecyclerView.ViewHolder(binder.root) {

        fun bind(position: Int) {
        }
    }

}
