/*
 * Maps per-item cart error codes from JSON strings to enum constants.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

enum class ItemErrorCode {
    @SerializedName("UNDEFINED") Undefined,
    @SerializedName("ITEM_QTY") ItemQty,
    @SerializedName("ITEM_INCREMENTS") ItemIncrements,
}
