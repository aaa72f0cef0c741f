/*
 * Gives checkout a navigation action to the product screen by passing every argument unchanged to
 * NavGraphCartDirections.showProduct, with product defaulting to null.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import androidx.navigation.NavDirections
import ua.raldara.delivery.NavGraphCartDirections
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

internal class CheckoutFragmentDirections private constructor() {
  public companion object {
    public fun showProduct(
      id: Int,
      selectedOptionUid: String,
      selectedBoardUid: String?,
      selectedB2bOptionUid: String?,
      product: ProductItem? = null,
    ): NavDirections = NavGraphCartDirections.showProduct(id, selectedOptionUid,
        selectedBoardUid, selectedB2bOptionUid, product)
  }
}
