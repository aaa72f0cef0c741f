/*
 * Shipping address of an order, mapped by Gson from snake_case JSON keys such as country_code.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.customer.CustomAttributeResponseModel

/**
 * Street is a list of lines; first name, region, region id and custom attributes are nullable,
 * while the other fields are declared non-null.
 */
data class OrderAddressNetworkModel(
    @SerializedName("city")
    val city: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("street")
    val street: List<String>,
    @SerializedName("telephone")
    val phone: String,
    @SerializedName("region")
    val region: String?,
    @SerializedName("region_id")
    val regionId: String?,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttributeResponseModel>?
)
