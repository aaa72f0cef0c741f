/*
 * One cutlery option from the server: its id, type, status, a default count, and a linked product
 * that is null when absent. Gson maps all of these from snake_case keys.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

import ua.raldara.delivery.data.network.models.product.ProductResponseModel

data class CutleryItemNetworkModel(
        @SerializedName("entity_id")
        val entityId: Int,
        @SerializedName("cutlery_type")
        val cutleryType: String,
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("product")
        val product: ProductResponseModel?,
        @SerializedName("default_count")
        val defaultCount: Int
)
