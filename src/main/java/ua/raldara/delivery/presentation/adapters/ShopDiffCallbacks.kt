/*
 * Builds the DiffUtil callbacks for options, cart lines, category tabs, filters and sorting from
 * one key-based class, each val naming the field that picks out an item. The callbacks hold no
 * state, so each val is one shared instance.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectSortedFilter
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectedAggregationFilter
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.CartOptionValueModel
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.ui.main.catalog.CategoryTabItem
import ua.raldara.delivery.presentation.ui.product.OptionValueItem

/**
 * Rows are the same item when their key matches; any other changed field rebinds the row.
 */
private class KeyDiffCallback<T : Any>(private val key: (T) -> Any?) : DiffUtil.ItemCallback<T>() {
    /**
     * Keys are compared with ==, so two rows whose key is null count as the same item.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

internal val OptionValueItemDiffCallback: DiffUtil.ItemCallback<OptionValueItem> = KeyDiffCallback { it.value.uid }
internal val OptionValueModelDiffCallback: DiffUtil.ItemCallback<OptionValueModel> = KeyDiffCallback { it.uid }
internal val CartOptionProductModelDiffCallback: DiffUtil.ItemCallback<CartOptionValueModel> = KeyDiffCallback { it.id }
internal val CartProductModelDiffCallback: DiffUtil.ItemCallback<CartItemModel> = KeyDiffCallback { it.id }
internal val SubCategoryDataDiffCallback: DiffUtil.ItemCallback<CategoryTabItem> = KeyDiffCallback { it.id }
/**
 * The key is a Pair, equal only when both attributeCode and the option value match. For example,
 * two filters on the same attribute with different values are different items.
 */
internal val FilterDiffCallback: DiffUtil.ItemCallback<SelectedAggregationFilter> =
    KeyDiffCallback { it.data.attributeCode to it.data.options.value }
internal val SortDiffCallback: DiffUtil.ItemCallback<SelectSortedFilter> = KeyDiffCallback { it.option.value }
