/*
 * Converts a shipping-method network response into ShippingMethodModel, copying code and title
 * unchanged and passing amount through MoneyModel's converter.
 */
package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.ShippingMethodNetworkModel

data class ShippingMethodModel(
    val code: String,
    val title: String,
    val amount: MoneyModel,
) {
    companion object : NetworkConverter<ShippingMethodNetworkModel, ShippingMethodModel> {
        /**
         * An unrecognised code passes this conversion and fails only later, when the type
         * extension parses it.
         */
        override fun convertFromNetworkResponse(response: ShippingMethodNetworkModel): ShippingMethodModel {
            with(response) {
                return ShippingMethodModel(
                    code = code,
                    title = title,
                    amount = MoneyModel.convertFromNetworkResponse(amount)
                )
            }
        }
    }
}
