/*
 * Builds the RecyclerView list adapter for the catalog's chosen product display mode. The factory
 * keeps the five click and selection callbacks once, and create picks one of three adapter classes
 * from the display type. Switching modes means calling create again and swapping the adapter. The
 * reverse lookup and the skeleton layouts sit alongside in ProductAdapterFactoryKt.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.presentation.adapters.ProductOnImageAdapter
import ua.raldara.delivery.presentation.adapters.ProductSmallImageAdapter
import ua.raldara.delivery.presentation.adapters.ProductUnderImageAdapter
import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingTypes

/**
 * Callbacks receive either the tapped ProductItem or the adapter position plus the chosen option,
 * board or B2B configuration ids. They are passed unchanged to whichever adapter is built.
 */
class ProductAdapterFactory(
    private val onItemClick: (adapterItem: ProductItem) -> Unit,
    private val onConfigOptionSelected: (position: Int, optionId: Int) -> Unit,
    private val onBoardSelected: (position: Int, boardUid: String, boardId: Int) -> Unit,
    private val onB2BOptionSelected: (position: Int, optionName: String?, configId: Int) -> Unit,
    private val onAddToCart: (adapterItem: ProductItem) -> Unit
) {
    /**
     * The when has no else branch, so every ProductsDisplayingTypes value must map to an adapter
     * here. toProductsDisplayingTypes must be kept in step with this mapping.
     */
    fun create(type: ProductsDisplayingTypes): ListAdapter<ProductAdapterItem, RecyclerView.ViewHolder> =
        when (type) {
            ProductsDisplayingTypes.BACK_IMAGED_PRODUCT -> {
                ProductOnImageAdapter(
                    onItemClick = onItemClick,
                    onConfigOptionSelected = onConfigOptionSelected,
                    onBoardSelected = onBoardSelected,
                    onB2BOptionSelected = onB2BOptionSelected,
                    onAddToCart = onAddToCart
                )
            }
            ProductsDisplayingTypes.SMALL_IMAGED_PRODUCT -> {
                ProductSmallImageAdapter(
                    onItemClick = onItemClick,
                    onConfigOptionSelected = onConfigOptionSelected,
                    onBoardSelected = onBoardSelected,
                    onB2BOptionSelected = onB2BOptionSelected,
                    onAddToCart = onAddToCart
                )
            }
            ProductsDisplayingTypes.LARGE_IMAGED_PRODUCT -> {
                ProductUnderImageAdapter(
                    onItemClick = onItemClick,
                    onConfigOptionSelected = onConfigOptionSelected,
                    onBoardSelected = onBoardSelected,
                    onB2BOptionSelected = onB2BOptionSelected,
                    onAddToCart = onAddToCart
                )
            }
        }
}
