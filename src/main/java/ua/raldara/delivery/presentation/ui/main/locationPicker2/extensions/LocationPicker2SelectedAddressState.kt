package ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.checkout.courierAddress
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.location.LatLng

/**
 * These come from the saved list, so isSaved is true. An id string that is not a number becomes a
 * null id.
 */
fun AddressItem.toLocationPicker2SelectedAddress() =
    LocationPicker2SelectedAddress(
        isSaved = true,
        address = address,
        street = street,
        house = house,
        city = city,
        latLng = coordinates,
        null,
        deliveryZoneCode = deliveryZoneCode,
        id = id.toIntOrNull()
    )

/**
 * This is not a saved entry. The city comes from the caller, and a missing location falls back to
 * LatLng.empty().
 */
fun AddressDetailsItem.toLocationPicker2SelectedAddress(city: String) =
    LocationPicker2SelectedAddress(
        isSaved = false,
        address = courierAddress,
        street = street,
        house = house,
        city = city,
        latLng = location ?: LatLng.empty(),
        null,
        deliveryZoneCode = deliveryZoneCode,
        isManuallyEnter = isManualEnter
    )
