/*
 * Activity that inflates the orders flow layout and builds the intents that open it. A caller
 * passes either a whole order or only its id, each under its own extra key. The companion also
 * reads an OrderNavigation value back out of an intent.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.OrdersFlowScreenBinding
import ua.raldara.delivery.presentation.model.orders.OrderModel

/**
 * Hosts nav_graph_order_details; OrderDetailsFragment reads the order or its id from this intent.
 */
class OrderDetailsActivity : BaseActivity<OrdersFlowScreenBinding>() {

    /**
     * The binding is inflated without attaching it to the container; BaseActivity receives it
     * through this override.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OrdersFlowScreenBinding.inflate(inflater, container, false)

    companion object {
        const val ORDER = "order"
        const val ORDER_ID = "order-id"
        const val NAVIGATION = "navigation"

        // Only ORDER_ID is written here, and a null orderId is stored as a null extra. A reader
        // must therefore tell this intent apart from one carrying ORDER.
        fun getIntent(context: Context, orderId: String?): Intent =
            Intent(context, OrderDetailsActivity::class.java).putExtra(ORDER_ID, orderId)

        fun getIntent(context: Context, order: OrderModel): Intent =
            Intent(context, OrderDetailsActivity::class.java).putExtra(ORDER, order)

        // Returns null when the intent has no NAVIGATION extra or its value is not an
        // OrderNavigation.
        fun getNavigationAction(intent: Intent): OrderNavigation? =
            IntentCompat.getSerializableExtra(intent, NAVIGATION, OrderNavigation::class.java)
    }
}
