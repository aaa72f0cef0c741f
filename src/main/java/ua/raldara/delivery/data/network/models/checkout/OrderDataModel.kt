/*
 * Order identifiers read from order_number and order_id; only the id is declared nullable.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class OrderDataModel(
    @SerializedName("order_number")
    val number: String,
    @SerializedName("order_id")
    val id: String?,
)
