package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.ui.main.catalog.ProductAdapterItem
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

/**
 * A list differ calls this to decide which catalogue entries moved, changed or were replaced.
 */
object ProductModelDiffCallback : DiffUtil.ItemCallback<ProductAdapterItem>() {
    override fun areItemsTheSame(
        oldItem: ProductAdapterItem,
        newItem: ProductAdapterItem,
    ) = oldItem is ProductItem && newItem is ProductItem &&
            oldItem.product.id == newItem.product.id

    override fun areContentsTheSame(
        oldItem: ProductAdapterItem,
        newItem: ProductAdapterItem,
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ProductAdapterItem, newItem: ProductAdapterItem): Any? {
        // A non-null payload marks every change as partial, so the default animator rebinds the
        // existing holder instead of cross-fading to a new one.
        return true
    }
}
