/*
 * Hosts the delivery zones screen as an activity. It gives the base class its view binding, and
 * other code opens it through the companion's open function.
 */
package ua.raldara.delivery.presentation.ui.main.other.deliveryZones

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.DeliveryZonesActivityScreenBinding

class DeliveryZonesActivity : BaseActivity<DeliveryZonesActivityScreenBinding>() {
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeliveryZonesActivityScreenBinding =
        DeliveryZonesActivityScreenBinding.inflate(inflater)

    companion object {
        // Starts this activity from the given context with an explicit intent that carries no
        // extras.
        fun open(context: Context) {
            context.startActivity(
                Intent(context, DeliveryZonesActivity::class.java)
            )
        }
    }
}
