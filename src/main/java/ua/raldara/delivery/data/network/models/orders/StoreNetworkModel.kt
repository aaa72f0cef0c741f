/*
 * Carries a store's code and name from JSON; locale may be absent, so it is nullable.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

data class StoreNetworkModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("locale")
    val locale: String?,
)
