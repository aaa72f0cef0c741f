/*
 * One component of a geocoded address, with its short and long names and the type strings that
 * classify it.
 */
package ua.raldara.delivery.data.network.models.geocoder

import com.google.gson.annotations.SerializedName

data class AddressComponentNetworkModel(
    @SerializedName("short_name")
    val shortName: String,
    @SerializedName("long_name")
    val longName: String,
    @SerializedName("types")
    val types: List<String>
)
