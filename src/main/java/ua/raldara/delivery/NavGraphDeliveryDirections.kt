package ua.raldara.delivery

import android.os.Bundle
import androidx.navigation.NavDirections

public class NavGraphDeliveryDirections private constructor() {
  private data class ShowOrderDetail(
    public val orderId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.showOrderDetail

    /**
     * A null orderId still writes the "orderId" key, holding null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  /**
   * All three strings are required and are written under the same names as the parameters.
   */
  private data class ShowOrderSuccess(
    public val orderId: String,
    public val deliveryTime: String,
    public val deliveryTimeType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.showOrderSuccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("deliveryTime", this.deliveryTime)
        result.putString("deliveryTimeType", this.deliveryTimeType)
        return result
      }
  }

  public companion object {
    /**
     * With no argument, orderId is null and the destination receives a null "orderId".
     */
    public fun showOrderDetail(orderId: String? = null): NavDirections =
        ShowOrderDetail(orderId)

    public fun showOrderSuccess(
      orderId: String,
      deliveryTime: String,
      deliveryTimeType: String,
    ): NavDirections = ShowOrderSuccess(orderId, deliveryTime, deliveryTimeType)
  }
}
