/*
 * Declares the Retrofit interface for reverse geocoding against GEOCODER_BASE_API; the suspend
 * method returns the parsed body directly, so HTTP error statuses surface as exceptions.
 */
package ua.raldara.delivery.data.network

import retrofit2.http.GET
import retrofit2.http.Query
import ua.raldara.delivery.data.network.models.geocoder.GeocoderNetworkResponse

const val GEOCODER_BASE_API = "https://maps.googleapis.com/"

/**
 * Google Geocoding API: the addresses at a "lat,lng" point.
 */
interface GeocoderApi {
    @GET("maps/api/geocode/json")
    suspend fun getAddressData(
        @Query("latlng") latLng: String,
        @Query("key") key: String,
        @Query("language") language: String
    ): GeocoderNetworkResponse
}
