/*
 * Hosts the checkout screen's view binding and, through its companion, defines how callers start
 * the screen and how its result travels back. newResultIntent stores a CheckoutResult, an order
 * id, a delivery time and a DeliveryTimeType as extras under the key constants. Each getter reads
 * one extra back under the same key. Each getter returns null when the intent or that extra is
 * missing, so the key constants must stay shared between the writer and the readers.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.extensions.putParcelableExtra
import ua.raldara.delivery.databinding.CheckoutActivityBinding

class CheckoutActivity : BaseActivity<CheckoutActivityBinding>() {

    /**
     * Passing false means the inflated root is not attached to container here.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) = CheckoutActivityBinding.inflate(
        inflater,
        container,
        false
    )

    companion object {
        const val RESULT = "result"
        const val ORDER_ID = "order_id"
        const val DELIVERY_TIME_TYPE = "delivery-time-type"
        const val DELIVERY_TIME = "delivery-time"

        fun newIntent(context: Context) = Intent(context, CheckoutActivity::class.java)

        fun getResult(intent: Intent?): CheckoutResult? {
            intent ?: return null
            // This is a typed read that returns null when no CheckoutResult is stored under
            // RESULT.
            return IntentCompat.getParcelableExtra(intent, RESULT, CheckoutResult::class.java)
        }

        fun newResultIntent(
            result: CheckoutResult?,
            orderId: String? = null,
            deliveryTime: String? = null,
            deliveryTimeType: DeliveryTimeType? = null
        ): Intent = Intent().apply {
            putParcelableExtra(RESULT, result)
            // A null orderId or deliveryTime is stored as a null extra, and the matching getter
            // then returns null.
            putExtra(ORDER_ID, orderId)
            putExtra(DELIVERY_TIME, deliveryTime)
            putParcelableExtra(DELIVERY_TIME_TYPE, deliveryTimeType)
        }

        fun getOrderId(intent: Intent?): String? {
            intent ?: return null
            return intent.getStringExtra(ORDER_ID)
        }

        fun getDeliveryTime(intent: Intent?): String? {
            intent ?: return null
            return intent.getStringExtra(DELIVERY_TIME)
        }

        fun getDeliveryTimeType(intent: Intent?): DeliveryTimeType? {
            intent ?: return null
            // The value is read through the extras bundle, so an intent with no extras yields
            // null.
            return intent.extras?.let {
                BundleCompat.getParcelable(it, DELIVERY_TIME_TYPE, DeliveryTimeType::class.java)
            }
        }
    }
}
