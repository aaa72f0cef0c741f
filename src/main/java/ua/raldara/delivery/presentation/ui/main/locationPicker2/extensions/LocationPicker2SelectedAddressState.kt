/*
 * Converts checkout address models into the location picker's LocationPicker2SelectedAddress,
 * either from a saved address or from entered address details.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.checkout.getCourierAddress
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.location.LatLng

fun AddressItem.toLocationPicker2SelectedAddress() =
    LocationPicker2SelectedAddress(
        isSelfGet = isSelfGet,
        address = address,
        street = street,
        house = house,
        city = city,
        location = coordinates,
        null,
        deliveryZoneCode = deliveryZoneCode,
        savedAddressId = id
    )

/**
 * Always marks the result as courier delivery and passes no savedAddressId. The city comes from
 * the caller, and a missing location becomes LatLng.empty().
 */
fun AddressDetailsItem.toLocationPicker2SelectedAddress(city: String) =
    LocationPicker2SelectedAddress(
        isSelfGet = false,
        address = getCourierAddress(),
        street = street,
        house = house,
        city = city,
        location = location ?: LatLng.empty(),
        null,
        deliveryZoneCode = deliveryZoneCode,
        isManual = isManualEnter
    )
