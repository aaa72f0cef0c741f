/*
 * Exposes navigation targets for WebViewFragment by forwarding each call to the matching global
 * action in NavGraphMainDirections. The private constructor leaves the companion as the only entry
 * point.
 */
package ua.raldara.delivery.presentation.ui.webview

import androidx.navigation.NavDirections
import ua.raldara.delivery.NavGraphMainDirections
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

class WebViewFragmentDirections private constructor() {
  companion object {
    fun showCatalog(categoryId: String, name: String): NavDirections =
        NavGraphMainDirections.showCatalog(categoryId, name)

    fun showProduct(
        id: Int,
        selectedOptionUid: String,
        selectedBoardUid: String?,
        selectedB2bOptionUid: String?,
        product: ProductItem? = null,
    ): NavDirections = NavGraphMainDirections.showProduct(id,selectedOptionUid,selectedBoardUid,selectedB2bOptionUid,product)

    /**
     * content and url both default to null, and a WebViewFragment given neither loads nothing.
     */
    fun showWebView(
        title: String,
        content: String? = null,
        url: String? = null,
    ): NavDirections = NavGraphMainDirections.showWebView(title,content,url)
  }
}
