/*
 * Describes one configurable option picked for a cart item: the readable option and value labels
 * plus their uids. The companion builds it from a network response.
 */
package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.ConfigurableOptionCartResponseModel

data class CartConfigurableOptionModel(
    val optionLabel: String,
    val valueLabel: String,
    val productOptionUid: String,
    val productOptionValueUid: String
) {

    companion object : NetworkConverter<ConfigurableOptionCartResponseModel, CartConfigurableOptionModel> {

        /**
         * Every missing field becomes an empty string, so callers always get non-null values but
         * cannot tell an absent uid from an empty one.
         */
        override fun convertFromNetworkResponse(response: ConfigurableOptionCartResponseModel): CartConfigurableOptionModel {
            return CartConfigurableOptionModel(
                optionLabel = response.optionLabel ?: "",
                valueLabel = response.valueLabel ?: "",
                productOptionUid = response.productOptionUid ?: "",
                productOptionValueUid = response.productOptionValueUid ?: ""
            )
        }
    }
}
