/*
 * Resolves the user's city from the device's last known location: the location provider supplies
 * coordinates, the repository turns them into region data, and the region name lands in
 * GeolocationState.city. Failures are forwarded to the shared failure handler on the main
 * dispatcher.
 */
package ua.raldara.delivery.presentation.ui.select_region

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.tools.location.LocationProvider

class GeolocationViewModel(
    private val dispatchers: CustomDispatchers,
    private val locationProvider: LocationProvider,
    private val locationRepository: LocationRepository
) : StateViewModel<GeolocationState>(dispatchers) {

    override val initialState: GeolocationState = GeolocationState()

    override fun handleStateError(failure: Failure) {
        // Switches to main because failures arrive from the io coroutine.
        viewModelScope.launch(dispatchers.main) {
            handleFailure(failure)
        }
    }

    /**
     * Returns the Job so callers can cancel or join the lookup.
     */
    fun determineCityByGeolocation(): Job = viewModelScope.launch(dispatchers.io) {
        val location = locationProvider.getLastLocation()
        locationRepository.fetchCurrentLocationData(location.lat, location.lng, "UA").either(
            this@GeolocationViewModel::handleStateError,
            { currentLocationData ->
                updateState { copy(city = currentLocationData.currentRegionData.name) }
            })
    }
}
