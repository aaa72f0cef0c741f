package ua.raldara.delivery

import android.os.Bundle
import androidx.navigation.NavDirections

public class NavGraphDeliveryDirections private constructor() {
  private data class ShowOrderDetail(
    public val orderId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.showOrderDetail

    /**
     * Written under OrderDetailsActivity's "order-id" extra; a null orderId still writes the key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("order-id", this.orderId)
        return result
      }
  }

  /**
   * Keys and types are the extras OrderSuccessActivity reads: orderId goes under "orderNumber", and
   * deliveryTime as minutes (Int); a non-numeric one is left out, so the activity shows its 90.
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
        result.putString("orderNumber", this.orderId)
        this.deliveryTime.toIntOrNull()?.let { result.putInt("deliveryTime", it) }
        result.putString("deliveryTimeType", this.deliveryTimeType)
        return result
      }
  }

  public companion object {
    /**
     * With no argument, orderId is null and the destination receives a null "order-id".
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
