/*
 * Builds navigation requests for the main graph's product, catalog and web-view actions. Each
 * companion factory returns a private data class that callers see only as NavDirections. That
 * class's arguments getter builds a fresh Bundle on every read, with one key per constructor
 * parameter.
 */
package ua.raldara.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

public class NavGraphMainDirections private constructor() {
  private data class ShowProduct(
    public val id: Int,
    public val selectedOptionUid: String,
    public val selectedBoardUid: String?,
    public val selectedB2bOptionUid: String?,
    public val product: ProductItem? = null,
  ) : NavDirections {
    /**
     * Uses the same action id and argument keys as the cart graph's ShowProduct, so the
     * destination gets an identically shaped Bundle from either graph.
     */
    public override val actionId: Int = R.id.showProduct

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("selectedOptionUid", this.selectedOptionUid)
        result.putString("selectedBoardUid", this.selectedBoardUid)
        result.putString("selectedB2bOptionUid", this.selectedB2bOptionUid)
        // The product is stored as a parcelable or a serializable depending on which interface
        // ProductItem implements. The key is omitted if it implements neither.
        if (Parcelable::class.java.isAssignableFrom(ProductItem::class.java)) {
          result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductItem::class.java)) {
          result.putSerializable("product", this.product as Serializable?)
        }
        return result
      }
  }

  /**
   * Both values are required non-null strings and are stored under their own names.
   */
  private data class ShowCatalog(
    public val categoryId: String,
    public val name: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.showCatalog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("name", this.name)
        return result
      }
  }

  private data class ShowWebView(
    public val title: String,
    public val content: String? = null,
    public val url: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.showWebView

    /**
     * All three keys are always written. For example, showWebView("Terms", url = u) leaves content
     * at its default null, and the destination receives null under "content".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun showProduct(
      id: Int,
      selectedOptionUid: String,
      selectedBoardUid: String?,
      selectedB2bOptionUid: String?,
      product: ProductItem? = null,
    ): NavDirections = ShowProduct(id, selectedOptionUid, selectedBoardUid, selectedB2bOptionUid,
        product)

    public fun showCatalog(categoryId: String, name: String): NavDirections =
        ShowCatalog(categoryId, name)

    public fun showWebView(
      title: String,
      content: String? = null,
      url: String? = null,
    ): NavDirections = ShowWebView(title, content, url)
  }
}
