/*
 * Maps a cart discount response to its label and an optional amount.
 */
package ua.raldara.delivery.presentation.model.cart

import java.math.BigDecimal
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.DiscountResponseModel

data class DiscountModel(
    val label: String,
    val price: BigDecimal?
) {
    companion object : NetworkConverter<DiscountResponseModel, DiscountModel> {
        /**
         * The label passes through unchanged. The amount stays null if either the amount or its
         * value is missing, whereas option prices fall back to zero.
         */
        override fun convertFromNetworkResponse(response: DiscountResponseModel) = DiscountModel(
            response.label,
            response.amount?.value?.toBigDecimal()
        )
    }
}
