/*
 * Gson fills this from a cart response's gift section: the offered gift products and the counts
 * that limit how many apply.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class GiftDataResponseModel(
    @SerializedName("gifts")
    val gifts: List<GiftProductItemResponseModel>?,
    @SerializedName("gifts_allowed")
    val giftsAllowed: Int,
    @SerializedName("gifts_exceeded")
    val giftsExceeded: Boolean,
    @SerializedName("gifts_max")
    val giftsMax: Int
)
