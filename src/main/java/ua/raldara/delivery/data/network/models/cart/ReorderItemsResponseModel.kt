/*
 * Wraps the cart Gson reads from the reorderItems result key.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

class ReorderItemsResponseModel(
    @SerializedName("reorderItems")
    val cart: SimpleCartResponseModel
)
