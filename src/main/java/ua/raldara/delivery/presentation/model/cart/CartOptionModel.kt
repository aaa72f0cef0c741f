/*
 * Maps a cart option from the network response into a display model with no nullable fields,
 * converting each nested value through CartOptionValueModel's own converter.
 */
package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.CustomizableOptionCartResponseModel

data class CartOptionModel(
    val id: Int,
    val isRequired: Boolean,
    val label: String,
    val type: String,
    val values: List<CartOptionValueModel>
) {
    companion object : NetworkConverter<CustomizableOptionCartResponseModel, CartOptionModel> {
        /**
         * A missing id becomes -1, a missing isRequired becomes false, a missing label or type
         * becomes an empty string, and a null values list becomes an empty list.
         */
        override fun convertFromNetworkResponse(response: CustomizableOptionCartResponseModel) = CartOptionModel(
            response.id ?: -1,
            response.isRequired ?: false,
            response.label.orEmpty(),
            response.type.orEmpty(),
            response.values?.map {
                CartOptionValueModel.convertFromNetworkResponse(it)
            } ?: emptyList()
        )
    }
}
