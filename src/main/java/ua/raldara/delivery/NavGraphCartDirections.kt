/*
 * Builds the navigation request for the cart graph's showProduct action. The companion factory
 * wraps its arguments in a private NavDirections data class, so callers see only the interface and
 * never build the concrete class. Each time the navigation controller reads the arguments getter,
 * it copies every value into a new Bundle under its parameter name.
 */
package ua.raldara.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

public class NavGraphCartDirections private constructor() {
  private data class ShowProduct(
    public val id: Int,
    public val selectedOptionUid: String,
    public val selectedBoardUid: String?,
    public val selectedB2bOptionUid: String?,
    public val product: ProductItem? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.showProduct

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("selectedOptionUid", this.selectedOptionUid)
        result.putString("selectedBoardUid", this.selectedBoardUid)
        result.putString("selectedB2bOptionUid", this.selectedB2bOptionUid)
        // ProductItem's type is checked at runtime. If it is Parcelable, the product is stored as
        // a parcelable; otherwise, if it is Serializable, it is stored as a serializable. If it is
        // neither, the "product" key is left out. A null product still writes the key in either
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ProductItem::class.java)) {
          result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductItem::class.java)) {
          result.putSerializable("product", this.product as Serializable?)
        }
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
  }
}
