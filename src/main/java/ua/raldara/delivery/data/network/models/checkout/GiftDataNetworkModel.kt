/*
 * A gift item read from the name and sku keys; either may be null.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class GiftDataNetworkModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("sku")
    val sku: String?
)
