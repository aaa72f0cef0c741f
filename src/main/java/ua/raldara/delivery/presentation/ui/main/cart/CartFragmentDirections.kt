/*
 * Builds navigation directions for the cart screen. showCheckout carries only an action id.
 * showProduct wraps its arguments in a private NavDirections whose getter packs them into a Bundle
 * under fixed keys. Because the constructor is private, instances come only from the companion
 * factories.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

class CartFragmentDirections private constructor() {
  private data class ShowProduct(
    public val id: Int,
    public val selectedOptionUid: String,
    public val selectedBoardUid: String?,
    public val selectedB2bOptionUid: String?,
    public val product: ProductItem? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.showProduct

    /**
     * A new Bundle is built on each read. The product is stored as a Parcelable or a Serializable,
     * depending on which interface ProductItem implements, checked at runtime. If it implements
     * neither, the "product" key is left out.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("selectedOptionUid", this.selectedOptionUid)
        result.putString("selectedBoardUid", this.selectedBoardUid)
        result.putString("selectedB2bOptionUid", this.selectedB2bOptionUid)
        if (Parcelable::class.java.isAssignableFrom(ProductItem::class.java)) {
          result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductItem::class.java)) {
          result.putSerializable("product", this.product as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun showCheckout(): NavDirections = ActionOnlyNavDirections(R.id.showCheckout)

    fun showProduct(
      id: Int,
      selectedOptionUid: String,
      selectedBoardUid: String?,
      selectedB2bOptionUid: String?,
      product: ProductItem? = null,
    ): NavDirections = ShowProduct(id, selectedOptionUid, selectedBoardUid,
        selectedB2bOptionUid, product)
  }
}
