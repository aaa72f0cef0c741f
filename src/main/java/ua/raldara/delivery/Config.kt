package ua.raldara.delivery

import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingTypes

/**
 * Build-wide choices: how the app checks for updates and which product layouts the catalog's
 * card and list modes use.
 */
object Config {
    val inAppUpdatesType = InAppUpdatesType.Firebase
    val displayingCardMode = ProductsDisplayingTypes.LARGE_IMAGED_PRODUCT
    val displayingListMode = ProductsDisplayingTypes.SMALL_IMAGED_PRODUCT
    val defaultListMode = displayingCardMode
}
