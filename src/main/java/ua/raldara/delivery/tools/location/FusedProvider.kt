/*
 * Gets the device position by calling requestSingleLocationUpdate on the fused location client,
 * then turning the result into the app's own LatLng through getCoordinates.
 */
package ua.raldara.delivery.tools.location

import android.content.Context
import com.google.android.gms.location.LocationServices
import ua.raldara.delivery.tools.requestSingleLocationUpdate

class FusedProvider(context: Context): LocationProvider {

    private val locationManager = LocationServices.getFusedLocationProviderClient(context)

    override suspend fun getLastLocation(): LatLng {
        val locationResult = locationManager.requestSingleLocationUpdate()
        return locationResult.getCoordinates()
    }

}
