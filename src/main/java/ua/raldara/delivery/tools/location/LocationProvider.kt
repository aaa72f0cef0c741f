/*
 * Supplies the device's last known location as a LatLng, suspending until available.
 */
package ua.raldara.delivery.tools.location

interface LocationProvider {
    suspend fun getLastLocation(): LatLng
}
