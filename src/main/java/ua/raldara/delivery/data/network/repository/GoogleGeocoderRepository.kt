/*
 * Reverse-geocodes a coordinate through a web geocoding API, then fills in a country code missing
 * from the first result by asking the platform Geocoder. fetchAddress builds the query from the
 * coordinates, the locale's language and the stored key, and sends the response through
 * fixGeocoderAddress. It returns Right with that response, or Left with a network failure.
 */
package ua.raldara.delivery.data.network.repository

import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.GeocoderApi
import ua.raldara.delivery.data.network.models.geocoder.GeocoderNetworkResponse
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

internal class GoogleGeocoderRepository(
    private val geocoderApi: GeocoderApi,
    private val apiKey: String,
    private val geocoder: Geocoder,
) {
    suspend fun fetchAddress(
        latLng: LatLng,
        locale: Locale
    ): Either<Failure, GeocoderNetworkResponse> {
        return try {
            val language = locale.language
            // For latitude 50.45 and longitude 30.52 the query is "50.45, 30.52", with a space
            // after the comma.
            val geocoderNetworkModel =
                geocoderApi.getAddressData("${latLng.latitude}, ${latLng.longitude}", apiKey, language)
            return Either.Right(fixGeocoderAddress(latLng, geocoderNetworkModel))
        } catch (e: CancellationException) {
            // Rethrowing lets the caller's coroutine cancel normally; without it the catch below
            // would report cancellation as a connection failure.
            throw e
        } catch (e: Exception) {
            // Every other exception, including a malformed response, is reported as a network connection
            // failure.
            return Either.Left(Failure.NetworkConnection())
        }
    }

    /**
     * Edits the first result in place and returns the same object; other results, and a first
     * result that already has a country code, are left as they are.
     */
    private fun fixGeocoderAddress(
        latLng: LatLng,
        geocoderNetworkResponse: GeocoderNetworkResponse
    ): GeocoderNetworkResponse {
        // Заповнюємо код країни
        geocoderNetworkResponse.results.firstOrNull()?.let { data ->
            if (data.countryCode == null) {
                val geocoderModel = runCatching {
                    geocoder.getFromLocation(
                        latLng.latitude,
                        latLng.longitude,
                        1
                    )
                }.getOrNull()
                // The platform geocoder can return null or an empty list, or throw when it has no
                // service; then the country code stays null.
                if (geocoderModel.isNullOrEmpty().not()) {
                    data.countryCode = geocoderModel.first().countryCode
                }
            }
        }
        return geocoderNetworkResponse
    }
}
