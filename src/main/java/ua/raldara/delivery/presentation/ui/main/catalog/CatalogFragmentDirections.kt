/*
 * Exposes the product route from the catalog screen by forwarding every argument unchanged to the
 * shared main graph's showProduct action. The product defaults to null.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

import androidx.navigation.NavDirections
import ua.raldara.delivery.NavGraphMainDirections

class CatalogFragmentDirections private constructor() {
    companion object {
        fun showProduct(
            id: Int,
            selectedOptionUid: String,
            selectedBoardUid: String?,
            selectedB2bOptionUid: String?,
            product: ProductItem? = null,
        ): NavDirections = NavGraphMainDirections.showProduct(
            id, selectedOptionUid, selectedBoardUid, selectedB2bOptionUid, product
        )
    }
}
