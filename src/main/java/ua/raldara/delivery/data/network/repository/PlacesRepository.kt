/*
 * Looks up addresses through the Google Places SDK in suspend functions that await the SDK's Task
 * results. searchAddress combines a query, an optional rectangular region and the fixed country
 * code into an address-only autocomplete request, and maps the predictions to
 * PlacePredictionModel. A prediction's placeId can then be passed to getPlaceById to fetch the
 * Place with its id, name, coordinates, address and components.
 */
package ua.raldara.delivery.data.network.repository

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.tasks.await
import ua.raldara.delivery.presentation.model.location.PlacePredictionModel
import ua.raldara.delivery.presentation.model.location.RegionBoundsModel

class PlacesRepository(
    private val placesClient: PlacesClient,
    private val country: String
) {
    suspend fun searchAddress(q: String, bounds: RegionBoundsModel? = null): List<PlacePredictionModel> {
        // With no bounds, rect stays null and the request has no region restriction.
        val rect = bounds?.let {
            RectangularBounds.newInstance(
                LatLng(bounds.southWest.lat, bounds.southWest.lng),
                LatLng(bounds.northEast.lat, bounds.northEast.lng)
            )
        }
        // Each search creates its own session token rather than reusing one across calls.
        val sessionToken = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
            .setLocationRestriction(rect)
            .setSessionToken(sessionToken)
            .setCountry(country)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setQuery(q)
            .build()
        // await suspends until the Task completes and throws if it fails, so failures propagate to
        // the caller.
        val response = placesClient.findAutocompletePredictions(request).await()
        return response.autocompletePredictions.map { prediction ->
            PlacePredictionModel(
                prediction.placeId,
                prediction.getPrimaryText(null).toString(),
                prediction.getFullText(null).toString()
            )
        }
    }

    suspend fun getPlaceById(id: String): Place {
        // Only the listed fields are requested, so other Place getters return null on the result.
        val request = FetchPlaceRequest.builder(id, listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS
        )).build()
        val response = placesClient.fetchPlace(request).await()
        return response.place
    }
}
