/*
 * Holds the cart identifier object found under the cart key.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class RejectCartNetworkModel(
    @SerializedName("cart")
    val cart: CartIdNetworkModel,
)
