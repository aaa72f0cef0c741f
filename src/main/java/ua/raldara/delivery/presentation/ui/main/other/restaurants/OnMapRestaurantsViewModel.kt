/*
 * Drives a map screen of restaurants. At construction it resolves the user's region and loads the
 * store's default coordinates at the same time. The resolved region feeds getRestaurants. That
 * call either asks for the region's centre when no restaurants come back, or ranks restaurants by
 * distance when a current location is known, or publishes the list unchanged. Every method
 * launches its own coroutine in viewModelScope and writes into one OnMapRestaurantsState through
 * updateState, and nested launches are not awaited, so their updates can land in any order.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.location.Location
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.tools.location.LatLng

class OnMapRestaurantsViewModel(
    private val dispatchers: CustomDispatchers,
    private val repository: RestaurantsRepository,
    private val locationRepository: LocationRepository,
    private val storeRepository: StoreRepository
) : StateViewModel<OnMapRestaurantsState>(dispatchers) {

    override val initialState = OnMapRestaurantsState()

    init {
        // Loading starts as soon as the view model is created, so the repositories must be usable
        // at that point.
        loadData()
    }

    fun loadData() {
        getCurrentRegion()
        // Neither request waits for the other, so defaultLocation may be set before or after the
        // restaurants arrive.
        getDefaultLocation()
    }

    override fun handleStateError(failure: Failure) {
        // Failures are handled on the main dispatcher, and the progress started for the request ends
        updateState { copy(showProgress = false) }
        viewModelScope.launch(dispatchers.main) {
            handleFailure(failure)
        }
    }

    /**
     * A failure here goes to handleFailure, not handleStateError, so it does not clear
     * showProgress.
     */
    private fun getDefaultLocation() = viewModelScope.launch(dispatchers.io) {
        storeRepository.getStoreConfig().either(::handleFailure) { storeConfig ->
            updateState {
                copy(defaultLocation = LatLng(storeConfig.defaultLat, storeConfig.defaultLng))
            }
        }
    }

    /**
     * The default for currentLocation is read from state when the call is made, not when the
     * coroutine runs.
     */
    fun getRestaurants(
        region: RegionDataModel? = null,
        currentLocation: LatLng? = currentStateValue.currentLocation
    ) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true) }
        // The region code is chosen in this order: the explicit region, then the address-book
        // code, then the selected region, so a stored address-book code overrides the current
        // selection; if all three are null, null is passed on.
        val regionCode = region?.code ?: currentStateValue.addressBookRegionCode
        ?: currentStateValue.selectedRegion?.code

        repository.getRestaurantsList(regionCode).either(::handleStateError) { list ->
            when {
                list.restaurants.isEmpty() -> {
                    // Progress stays on until getRegionCenter finishes; a null code becomes an
                    // empty string.
                    getRegionCenter(regionCode ?: "")
                }
                currentLocation != null -> {
                    // Unlike the branch below, this path leaves selectedRegion unchanged.
                    processRestaurantsResult(
                        list.restaurants.distinctBy { it.id },
                        currentLocation
                    )
                }
                else -> {
                    updateState {
                        copy(
                            showProgress = false,
                            restaurants = list.restaurants.distinctBy { it.id },
                            selectedRegion = region
                        )
                    }
                }
            }
        }
    }

    fun fetchAllowedRegions() = viewModelScope.launch(dispatchers.io) {
        // allowedRegions is reset to null first, so observers see that a fresh list is pending
        // rather than the old one.
        updateState { copy(showProgress = true, allowedRegions = null) }
        locationRepository.fetchAllowedRegions().either(::handleStateError) { regions ->
            updateState { copy(showProgress = false, allowedRegions = regions) }
        }
    }

    private fun getCurrentRegion() = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true) }
        locationRepository.fetchCurrentLocation().either(::handleStateError) { region ->
            getRestaurants(region)
        }
    }

    fun updateSelectedRegion(
        region: RegionDataModel,
        allowedRegion: List<RegionDataModel>? = currentStateValue.allowedRegions
    ) = viewModelScope.launch(dispatchers.io) {
        // Restaurants are refetched only when the region changes; the fetch receives the region
        // directly, so it does not depend on the state update below having happened.
        if (currentStateValue.selectedRegion != region) {
            getRestaurants(region)
        }
        updateState {
            copy(
                selectedRegion = region,
                allowedRegions = allowedRegion,
                addressBookRegionCode = region.code
            )
        }
    }

    internal fun processRestaurantsResult(
        result: List<RestaurantModel>,
        currentLocation: LatLng
    ) = viewModelScope.launch(dispatchers.cpu) {
        val locationBasedList: MutableList<RestaurantModel> = result.map { restaurantModel ->
            val results = FloatArray(1)
            // distanceBetween writes the distance in metres into results[0].
            Location.distanceBetween(
                /* startLatitude = */
                currentLocation.lat,
                /* startLongitude = */
                currentLocation.lng,
                /* endLatitude = */
                restaurantModel.location.lat,
                /* endLongitude = */
                restaurantModel.location.lng,
                /* results = */
                results
            )
            // toInt truncates, so 1234.9 m becomes 1234.
            val distanceMeters = results.first().toInt()
            restaurantModel.copy(distance = distanceMeters)
        }.toMutableList()

        if (locationBasedList.size > 1) {
            // The sort orders by ascending distance, nearest first; the list is left as it is when
            // it has fewer than two items.
            locationBasedList.sortBy { it.distance }
        }
        updateState {
            copy(
                showProgress = false,
                restaurants = locationBasedList.distinctBy { it.id },
                currentLocation = currentLocation
            )
        }
    }

    fun searchRegion(query: String) = viewModelScope.launch(dispatchers.io) {
        locationRepository.findRegion(query).either(::handleStateError) { list ->
            updateState { copy(allowedRegions = list.map { it.data }) }
        }
    }

    fun updateAddressBookRegionCode(regionCode: String?) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(addressBookRegionCode = regionCode) }
    }

    private fun getRegionCenter(
        regionCode: String = currentStateValue.selectedRegion?.code ?: ""
    ) = viewModelScope.launch(dispatchers.io) {
        repository.getRegionCenter(regionCode).either(::handleStateError) { config ->
            updateState {
                copy(
                    showProgress = false,
                    restaurants = emptyList(),
                    regionCenterLocation = LatLng(config.currentLat.toDouble(), config.currentLng.toDouble())
                )
            }
        }
    }

    fun clearRegionCenter() {
        updateState { copy(regionCenterLocation = null) }
    }

    fun updateRegion() = viewModelScope.launch(dispatchers.io) {
        // Nothing happens unless the state reports that the region differs.
        if (currentStateValue.isResultRegionIsDifferent()) {
            // With no cached regions, the list is fetched and passed on, so state receives it
            // together with the matching region; `?: Unit` keeps the lambda returning Unit when no
            // code matches.
            if (currentStateValue.allowedRegions == null || currentStateValue.allowedRegions?.isEmpty() == true) {
                locationRepository.fetchAllowedRegions().either(::handleStateError) { list ->
                    list.firstOrNull { it.code == currentStateValue.addressBookRegionCode }
                        ?.let { region ->
                            updateSelectedRegion(region, list)
                        } ?: Unit
                }
            } else {
                currentStateValue.allowedRegions
                    ?.firstOrNull { it.code == currentStateValue.addressBookRegionCode }
                    ?.let { region -> updateSelectedRegion(region) }
            }
        }
    }

    fun updateCurrentLocation(location: LatLng) {
        // The loaded restaurants are re-ranked against the new location; with no restaurants,
        // state ends up with an empty list and progress cleared.
        processRestaurantsResult(
            result = currentStateValue.restaurants?.distinctBy { it.id } ?: listOf(),
            currentLocation = location
        )
    }
}
