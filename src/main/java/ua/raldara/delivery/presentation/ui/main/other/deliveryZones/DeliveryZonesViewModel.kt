/*
 * Loads delivery zone data for the selected or current region and exposes it as DeliveryZonesState
 * for a map screen. Construction starts loadData, which on the io dispatcher fetches zone info,
 * then store config and region bounds, then the zone list, computing one center per zone and an
 * info card for the first zone. Marker clicks map a tapped position back to a zone by matching it
 * against those centers, so zonesCenters and deliveryZones must stay index-aligned. Failures are
 * handled on the main dispatcher.
 */
package ua.raldara.delivery.presentation.ui.main.other.deliveryZones

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity
import ua.raldara.delivery.presentation.mappers.toItem
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneConfigModel
import ua.raldara.delivery.presentation.model.location.RegionBoundsModel
import ua.raldara.delivery.tools.location.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class DeliveryZonesViewModel(
    private val dispatchers: CustomDispatchers,
    private val appPreferences: AppPreferences,
    private val repo: DeliveryZonesRepository,
    private val storeRepository: StoreRepository
) : StateViewModel<DeliveryZonesState>(dispatchers) {

    override val initialState = DeliveryZonesState()
    init {
        loadData()
    }

    override fun handleStateError(failure: Failure) {
        // Callers run on the io dispatcher, so failure handling is switched to main here.
        viewModelScope.launch(dispatchers.main) {
            handleFailure(failure = failure)
        }
    }

    fun loadData(): Job = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true) }

        // With neither header set, an empty region id is still sent, whereas getZoneBounds skips
        // its request in that case.
        val regionId = appPreferences.selectedRegionHeader
            ?: appPreferences.currentRegionHeader ?: ""

        // Either branch clears the progress flag, and the function carries on to load the zone
        // list, so a failure here leaves the map data unaffected.
        repo.getDeliveryZonesInfo(regionId).either(
            { failure ->
                updateState { copy(showProgress = false) }
                handleStateError(failure)
            }
        ) { deliveryZone ->
            updateState {
                copy(
                    showProgress = false,
                    zoneInfo = deliveryZone,
                    freeSupplementItems = deliveryZone.freeSupplementsTypes.map { type -> type.toItem() }
                )
            }
        }

        // A failed config lookup becomes null, and the polygon colors then fall back to the
        // companion constants.
        val config = getStoreConfig()

        val regionBounds = getZoneBounds()

        repo.getDeliveryZones().either(
            ::handleStateError
        ) { zones ->

            val zoneInfo = zones.firstOrNull()?.let { getZoneInfo(it.entityId) }

            // Centers are built in zone order, so index i in zonesCenters refers to zones[i].
            val zonesCenters = zones.map { calculateCentroid(it.polygonCoordinates) }

            updateState {
                copy(
                    deliveryZones = zones,
                    zoneFillColor = config?.polygonFillColor ?: POLYGON_FILL_COLOR,
                    zoneStrokeColor = config?.polygonStrokeColor ?: POLYGON_STROKE_COLOR,
                    zonesCenters = zonesCenters,
                    bounds = regionBounds,
                    zoneInfoCard = zoneInfo
                )
            }
        }
    }

    fun onMarkerClicked(latitude: Double, longitude: Double) =
        viewModelScope.launch(dispatchers.io) {
            val latLng = LatLng(latitude, longitude)

            // The clicked position must equal a computed center; its index then also addresses
            // deliveryZones.
            val markerIndex = currentStateValue.zonesCenters.indexOf(latLng)

            // A position matching no center changes nothing.
            if (markerIndex == -1) return@launch

            val zoneInfo = getZoneInfo(currentStateValue.deliveryZones[markerIndex].entityId)

            updateState { copy(zoneInfoCard = zoneInfo, selectedDeliveryZone = markerIndex) }
        }

    /**
     * Converts each vertex to a 3D unit vector, averages them, and turns the mean back into
     * degrees. Example: (0,0) and (0,90) give (1,0,0) and (0,1,0), mean (0.5,0.5,0), so longitude
     * atan2(0.5,0.5)=45 and latitude 0, giving (0,45). An empty polygon divides zero by zero,
     * giving NaN.
     */
    internal fun calculateCentroid(polygon: List<LatLng>): LatLng {
        var x = 0.0
        var y = 0.0
        var z = 0.0

        for (latLng in polygon) {
            val latitude = Math.toRadians(latLng.lat)
            val longitude = Math.toRadians(latLng.lng)

            x += cos(latitude) * cos(longitude)
            y += cos(latitude) * sin(longitude)
            z += sin(latitude)
        }

        val total = polygon.size.toDouble()

        x /= total
        y /= total
        z /= total

        val centralLongitude = atan2(y, x)
        val centralSquareRoot = sqrt(x * x + y * y)
        val centralLatitude = atan2(z, centralSquareRoot)

        return LatLng(Math.toDegrees(centralLatitude), Math.toDegrees(centralLongitude))
    }

    private suspend fun getStoreConfig(): StoreConfigEntity? =
        storeRepository.getStoreConfig().getRightOrNull()

    private suspend fun getZoneBounds():
            RegionBoundsModel? {
        // With no region stored, no bounds request is made and null is returned.
        val regionHeader =
            appPreferences.selectedRegionHeader ?: appPreferences.currentRegionHeader
            ?: return null

        return repo.getBoundsForRegion(regionConde = regionHeader).getRightOrNull()
    }

    /**
     * Any repository failure yields null rather than an error.
     */
    internal fun getZoneInfo(zoneId: Int): DeliveryZoneConfigModel? =
        repo.getComputedDeliveryZoneDistributorConfig(id = zoneId).getRightOrNull()

    private companion object {
        const val POLYGON_FILL_COLOR = "#66A016D9"
        const val POLYGON_STROKE_COLOR = "#806400D9"
    }
}
