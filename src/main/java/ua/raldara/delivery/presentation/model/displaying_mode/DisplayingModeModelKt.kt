/*
 * Maps each products displaying mode to the displaying type held in Config. The `when` covers both
 * enum values, so it needs no else branch.
 */
@file:JvmName("DisplayingModeModelKt")

package ua.raldara.delivery.presentation.model.displaying_mode

import ua.raldara.delivery.Config

/**
 * Adding a ProductsDisplayingModes value makes this `when` fail to compile until a branch is
 * added.
 */
fun ProductsDisplayingModes.getProductsDisplayingTypes(): ProductsDisplayingTypes = when (this) {
    ProductsDisplayingModes.CARD -> Config.displayingCardMode
    ProductsDisplayingModes.LIST -> Config.displayingListMode
}
