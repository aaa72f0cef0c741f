/*
 * Holds the city name found from the device location, null until a lookup succeeds.
 */
package ua.raldara.delivery.presentation.ui.select_region

data class GeolocationState(
    val city: String? = null
)
