/*
 * Builds NavDirections for the home screen by passing every call unchanged to the shared main
 * graph's builders for catalog, product and web-view destinations; the private constructor leaves
 * only the companion functions usable.
 */
package ua.raldara.delivery.presentation.ui.main.home

import androidx.navigation.NavDirections
import ua.raldara.delivery.NavGraphMainDirections
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

class HomeFragmentDirections private constructor() {
  companion object {
    fun showCatalog(categoryId: String, name: String) = NavGraphMainDirections.showCatalog(
        categoryId, name)

    fun showProduct(
      id: Int,
      selectedOptionUid: String,
      selectedBoardUid: String?,
      selectedB2bOptionUid: String?,
      product: ProductItem? = null
    ) = NavGraphMainDirections.showProduct(id, selectedOptionUid,
        selectedBoardUid, selectedB2bOptionUid, product)

    /**
     * Only title is required; content and url default to null.
     */
    fun showWebView(
      title: String,
      content: String? = null,
      url: String? = null
    ) = NavGraphMainDirections.showWebView(title, content, url)
  }
}
