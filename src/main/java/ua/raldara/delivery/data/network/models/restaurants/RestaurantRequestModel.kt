/*
 * Request data with a region string and an optional location.
 */
package ua.raldara.delivery.data.network.models.restaurants

import ua.raldara.delivery.tools.location.LatLng

data class RestaurantRequestModel(
    val region: String,
    val location: LatLng?
)
