/*
 * Gson maps one cutlery group from JSON: its type, a changeable maximum quantity and its items.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class CutleryItemsNetworkModel(
    @SerializedName("type") val type: String,
    @SerializedName("max_qty") var maxQty: Int,
    @SerializedName("items") val items: List<CutleryItemNetworkModel>
)
