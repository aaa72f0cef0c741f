/*
 * Gson model that carries a cart id read from the id field.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class CartIdNetworkModel(@SerializedName("id") val id: String)
