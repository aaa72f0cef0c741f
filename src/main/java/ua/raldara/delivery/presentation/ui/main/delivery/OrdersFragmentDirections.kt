/*
 * Routes the orders screen's two navigation actions to NavGraphDeliveryDirections, passing each
 * argument through unchanged; the private constructor means the companion functions are the only
 * way to use it.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import androidx.navigation.NavDirections
import ua.raldara.delivery.NavGraphDeliveryDirections

class OrdersFragmentDirections private constructor() {
    companion object {
        fun showOrderDetail(
            orderId: String? = null,
        ): NavDirections = NavGraphDeliveryDirections.showOrderDetail(
            orderId = orderId
        )

        /**
         * All three arguments are required here, while showOrderDetail lets orderId default to
         * null.
         */
        fun showOrderSuccess(
            orderId: String,
            deliveryTime: String,
            deliveryTimeType: String,
        ): NavDirections = NavGraphDeliveryDirections.showOrderSuccess(
            orderId = orderId,
            deliveryTime = deliveryTime,
            deliveryTimeType = deliveryTimeType
        )
    }
}
