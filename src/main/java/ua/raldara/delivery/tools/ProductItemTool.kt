/*
 * Maps the selected board of a product item onto another configurable option by position. The
 * board's index among the boards of the variant that holds it picks the value at the same index in
 * the option's own product.
 */
package ua.raldara.delivery.tools

import ua.raldara.delivery.presentation.model.product.ConfigurableOptionsValue
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

fun ProductItem.getSelectedBoardForOption(option: ConfigurableOptionsValue): OptionValueModel? {
    val uid = selectedBoardUid ?: return null
    // A match means the option's product already lists the selected board among its values, so no
    // mapping is needed and null is returned.
    val hasCurrentOptionBoard = product.findSimpleByUid(option.uid)
        ?.options
        ?.firstOrNull { it.values?.any { value -> value.uid == uid } == true }
    if (hasCurrentOptionBoard != null) return null
    val productWithOption = findVariantWithSelectedBoard()
    val productWithBoard = productWithOption?.findBoardsOptions()
    val selectedBoard = productWithOption?.findOptionValue(uid)
    val selectedBoardPosition = productWithBoard?.values?.indexOf(selectedBoard)
    // Returns null when there is no variant, no boards, or no computed index.
    return product.findSimpleByUid(option.uid)?.findBoardsOptions()?.values?.get(selectedBoardPosition ?: return null)
}

fun ProductItem.findVariantWithSelectedBoard(): ProductModel? {
    return product.variants?.firstOrNull { variant ->
        variant.product?.options?.any { it.values?.any { value -> value.uid == selectedBoardUid } == true } == true
    }?.product
}
