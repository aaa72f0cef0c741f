/*
 * Converts between this package's LatLng and the Android Location, Google Maps and osmdroid point
 * types, and maps a Places result into the geocoder network model.
 */
package ua.raldara.delivery.tools.location

import android.location.Location
import com.google.android.libraries.places.api.model.Place
import ua.raldara.delivery.core.extensions.equalsApproximate
import ua.raldara.delivery.data.network.models.geocoder.AddressComponentNetworkModel
import ua.raldara.delivery.data.network.models.geocoder.AddressNetworkModel
import org.osmdroid.util.GeoPoint

fun Location.getCoordinates(): LatLng = LatLng(latitude, longitude)

fun LatLng.toGmsLatLng(): com.google.android.gms.maps.model.LatLng = com.google.android.gms.maps.model.LatLng(lat, lng)

fun LatLng.toOsmLatLng(): GeoPoint = GeoPoint(lat, lng)

fun GeoPoint.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * A null address, id or component short name becomes an empty string, and missing components give
 * an empty list; longName and types are copied unchanged.
 */
fun Place.toAddressNetworkModel() = AddressNetworkModel(
    formattedAddress = address ?: "",
    placeId = id ?: "",
    components = addressComponents?.asList()
        ?.map {
            AddressComponentNetworkModel(
                shortName = it.shortName ?: "",
                longName = it.name,
                types = it.types,
            )
        } ?: emptyList()
)

/**
 * Both coordinates must match under the Double equalsApproximate tolerance, so a close latitude
 * with a distant longitude returns false.
 */
fun LatLng.equalsApproximate(other: LatLng): Boolean {
    return lat.equalsApproximate(other.lat) && lng.equalsApproximate(other.lng)
}
