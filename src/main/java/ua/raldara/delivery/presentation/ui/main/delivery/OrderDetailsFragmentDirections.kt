/*
 * Navigation from order details to the courier screen. It has one action that packs the order
 * under the key "order", which CourierFragmentArgs.fromBundle reads.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.model.orders.OrderModel

class OrderDetailsFragmentDirections private constructor() {
    private data class ShowCourier(
        val order: OrderModel,
    ) : NavDirections {
        /**
         * R.id.showCourier must be an action available from the current destination, or navigate
         * will fail.
         */
        override val actionId: Int = R.id.showCourier

        /**
         * A fresh Bundle is built on each read, so later reads never share a bundle.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("order", order) }
    }

    companion object {
        fun showCourier(order: OrderModel): NavDirections = ShowCourier(order)
    }
}
