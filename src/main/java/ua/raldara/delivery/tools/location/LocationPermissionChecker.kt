/*
 * Exposes two Context checks, location permission and GPS state, through an object built once from
 * that Context.
 */
package ua.raldara.delivery.tools.location

import android.content.Context
import ua.raldara.delivery.core.extensions.isGPSEnabled
import ua.raldara.delivery.core.extensions.isLocationPermissionsGranted

class LocationPermissionChecker(private val context: Context) {

    fun isGranted(): Boolean = context.isLocationPermissionsGranted()

    fun isGPSEnabled() = context.isGPSEnabled()

}
