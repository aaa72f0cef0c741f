/*
 * App-wide constant settings: which in-app update path is used, and which product layouts the card
 * and list modes use, with cards as the default.
 */
package ua.raldara.delivery

import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingTypes

enum class InAppUpdatesType { Firebase, InApp, None }

object Config {
    val inAppUpdatesType = InAppUpdatesType.Firebase
    val displayingCardMode = ProductsDisplayingTypes.LARGE_IMAGED_PRODUCT
    val displayingListMode = ProductsDisplayingTypes.SMALL_IMAGED_PRODUCT
    val defaultListMode = displayingCardMode
}
