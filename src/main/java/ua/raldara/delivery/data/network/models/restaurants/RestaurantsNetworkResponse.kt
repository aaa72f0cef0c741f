/*
 * Gson model that reads the restaurant list from shopsList; the list may be absent.
 */
package ua.raldara.delivery.data.network.models.restaurants

import com.google.gson.annotations.SerializedName

data class RestaurantsNetworkResponse(
    @SerializedName("shopsList") val restaurants: List<RestaurantNetworkResponse>?
)
