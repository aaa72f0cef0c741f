/*
 * Fetches restaurant lists and region centers from the API. Each call is built by apiWorker and
 * handed to the inherited networkRequest as an unexecuted execute reference, and map converts any
 * successful response into an app model.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.restaurants.RegionCenterModel
import ua.raldara.delivery.data.network.models.restaurants.RestaurantRequestModel
import ua.raldara.delivery.data.network.models.restaurants.RestaurantsListModel
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.tools.location.LatLng

class RestaurantsRepository(
    private val apiWorker: ApiWorker,
    private val appPreferences: AppPreferences,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Connectivity for the NetworkRepository contract comes straight from networkHandler.
     */
    override fun isConnected() = networkHandler.isConnected

    /**
     * A selected region header wins over the current one. getRestaurantsList uses this only when
     * its region argument is null, and falls back to an empty string when both headers are null.
     */
    private fun getRegion() = appPreferences.selectedRegionHeader ?: appPreferences.currentRegionHeader

    /**
     * @param region Регион; если null, берётся из настроек приложения.
     * @param filterSelfGet Фильтр ресторанов по самовывозу.
     * @param location Геолокация клиента.
     */
    fun getRestaurantsList(region: String?, filterSelfGet: Boolean = true, location: LatLng? = null) = (
        networkRequest(
            apiWorker.getRestaurants(
                RestaurantRequestModel(
                    region ?: getRegion() ?: "",
                    location
                ),
                filterSelfGet
            )::execute
        )
    ).map { RestaurantsListModel.convertFromNetworkResponse(it) }

    /**
     * regionCode goes to the API unchanged, with no preference fallback.
     */
    fun getRegionCenter(regionCode: String) = (
        networkRequest(apiWorker.getRegionCenter(regionCode)::execute)
    ).map { RegionCenterModel.convertFromNetworkResponse(it) }
}
