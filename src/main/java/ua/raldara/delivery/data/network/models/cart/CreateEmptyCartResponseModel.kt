/*
 * Gson model that reads the new cart's id from the createEmptyCart field.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class CreateEmptyCartResponseModel(
    @SerializedName("createEmptyCart")
    val id: String
)
