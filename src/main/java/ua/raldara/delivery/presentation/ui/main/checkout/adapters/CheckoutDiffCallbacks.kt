/*
 * DiffUtil item callbacks for the checkout lists of addresses, cutlery and recommended products.
 * Each one matches rows by a key: id for addresses and cutlery, sku for recommended products. It
 * then compares the whole objects with equals to decide whether a matched row must be rebound.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.adapters

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.checkout.CutleryItem

/**
 * Two addresses with the same id are one row, so DiffUtil runs a change animation instead of
 * remove-and-insert. Any field that differs under equals still triggers a rebind.
 */
object AddressItemDiffCallback : DiffUtil.ItemCallback<AddressItem>() {
    override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem) = oldItem == newItem
}

internal object CutleryItemDiffCallback : DiffUtil.ItemCallback<CutleryItem>() {
    override fun areItemsTheSame(oldItem: CutleryItem, newItem: CutleryItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CutleryItem, newItem: CutleryItem) = oldItem == newItem
}

/**
 * The sku is the identity key, so two entries with the same sku in one list are treated as the
 * same row.
 */
internal object RecommendedProductItemDiffCallback : DiffUtil.ItemCallback<RecommendedProduct>() {
    override fun areItemsTheSame(oldItem: RecommendedProduct, newItem: RecommendedProduct) = oldItem.sku == newItem.sku

    override fun areContentsTheSame(oldItem: RecommendedProduct, newItem: RecommendedProduct) = oldItem == newItem
}
