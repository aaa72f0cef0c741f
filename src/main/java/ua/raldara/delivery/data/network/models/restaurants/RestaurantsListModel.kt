/*
 * Holds the converted restaurants. Its companion builds one from a network response, converting
 * each entry through RestaurantModel and treating a missing list as empty.
 */
package ua.raldara.delivery.data.network.models.restaurants

import ua.raldara.delivery.core.base.converters.NetworkConverter

data class RestaurantsListModel(val restaurants: List<RestaurantModel>) {

    companion object : NetworkConverter<RestaurantsNetworkResponse, RestaurantsListModel> {
        override fun convertFromNetworkResponse(response: RestaurantsNetworkResponse) =
            RestaurantsListModel(response.restaurants.orEmpty().map(RestaurantModel::convertFromNetworkResponse))
    }
}
