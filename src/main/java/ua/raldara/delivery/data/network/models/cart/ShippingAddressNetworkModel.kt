/*
 * Describes one cart shipping address as Gson reads it from JSON: every contact and city field may
 * be null, and the methods on offer are kept apart from the one chosen.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.customer.CustomAttributeResponseModel

data class ShippingAddressNetworkModel(
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("telephone")
    val phone: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("available_shipping_methods")
    val shippingMethods: List<ShippingMethodNetworkModel>,
    @SerializedName("selected_shipping_method")
    val selectedShippingMethod: ShippingMethodNetworkModel?,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttributeResponseModel>?
)
