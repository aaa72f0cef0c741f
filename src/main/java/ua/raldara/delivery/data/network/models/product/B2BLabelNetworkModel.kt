/*
 * Holds one product label from JSON: its text, a colour given as a hex string, and its sort
 * position.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class B2BLabelNetworkModel(
    @SerializedName("label")
    val label: String,
    @SerializedName("color")
    val hexColor: String,
    @SerializedName("sort_order")
    val sortOrder: Int
)
