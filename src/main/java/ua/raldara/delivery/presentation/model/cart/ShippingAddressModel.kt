/*
 * Converts a cart shipping-address network response into ShippingAddressModel through its
 * companion converter. Missing name, phone and city fields become empty strings, shipping methods
 * go through ShippingMethodModel's converter, and custom attributes become code-to-value pairs.
 */
package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.ShippingAddressNetworkModel

/**
 * After conversion, only selectedShippingMethod and customAttributes can be null; every String
 * field is non-null.
 */
data class ShippingAddressModel(
    val firstname: String,
    val lastname: String,
    val phone: String,
    val city: String,
    val cityId: String,
    val shippingMethods: List<ShippingMethodModel>,
    val selectedShippingMethod: ShippingMethodModel?,
    val customAttributes: List<Pair<String, String>>?,
) {
    companion object : NetworkConverter<ShippingAddressNetworkModel, ShippingAddressModel> {
        override fun convertFromNetworkResponse(response: ShippingAddressNetworkModel): ShippingAddressModel {
            with(response) {
                // removePrefix strips PRIVATE_HOUSE_STUB only when a value starts with it, so any
                // other value passes through unchanged. A null attribute list stays null rather
                // than becoming empty.
                return ShippingAddressModel(
                    firstname = firstname ?: "",
                    lastname = lastname ?: "",
                    phone = phone ?: "",
                    city = city ?: "",
                    cityId = cityId ?: "",
                    shippingMethods = ShippingMethodModel.convertFromNetworkResponse(shippingMethods),
                    selectedShippingMethod = selectedShippingMethod?.let { ShippingMethodModel.convertFromNetworkResponse(it) },
                    // The private-house placeholder is stripped from attribute values
                    customAttributes = customAttributes?.map { attribute -> attribute.attributeCode to attribute.value.removePrefix(
                        PRIVATE_HOUSE_STUB) },
                )
            }
        }
    }
}
