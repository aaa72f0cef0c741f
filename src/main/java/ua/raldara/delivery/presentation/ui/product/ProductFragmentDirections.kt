/*
 * Navigation to the product screen, exposed from this class but built by the main graph's global
 * showProduct action.
 */
package ua.raldara.delivery.presentation.ui.product

import androidx.navigation.NavDirections
import ua.raldara.delivery.NavGraphMainDirections
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

class ProductFragmentDirections private constructor() {
    /**
     * The arguments pass straight through in the same order, so they must match the order
     * NavGraphMainDirections.showProduct declares.
     */
    companion object {
        /**
         * R.id.showProduct is the same global action in every graph that holds productFragment.
         */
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
