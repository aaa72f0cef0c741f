/*
 * Maps a customer address as Gson reads it, with snake_case JSON keys bound to Kotlin properties
 * through the annotations.
 */
package ua.raldara.delivery.data.network.models.customer

import com.google.gson.annotations.SerializedName

/**
 * Only title is declared nullable. Gson fills fields by reflection, so a key missing from the JSON
 * leaves a non-null String or List field null at runtime despite its type. Street holds a list of
 * strings, and custom attributes arrive as code and value pairs.
 */
data class CustomerAddressNetworkModel(
    @SerializedName("address_title")
    val title: String?,
    @SerializedName("city")
    val city: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttributeResponseModel>,
    @SerializedName("default_billing")
    val defaultBilling: Boolean,
    @SerializedName("default_shipping")
    val defaultShipping: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("postcode")
    val postcode: String,
    @SerializedName("region_id")
    val regionId: Int,
    @SerializedName("street")
    val street: List<String>,
    @SerializedName("telephone")
    val phone: String
)
