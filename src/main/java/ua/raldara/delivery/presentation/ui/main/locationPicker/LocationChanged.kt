/*
 * Reverse-geocodes a map point into the picker's address and delivery status. When the point
 * differs from the stored location, or forceUpdate is set, it marks the state loading and asks
 * geocoderRepository for the place. On success it builds an AddressDetailsItem from the place
 * name. It then decides delivery availability from the loaded delivery zones and the zone's
 * estimated delivery time, and writes everything back through updateState.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import com.google.gson.Gson

import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.tools.getStreetPart
import ua.raldara.delivery.tools.location.LatLng

fun LocationPickerViewModel.onLocationChanged(location: LatLng, forceUpdate: Boolean = false) {
    // Both coordinates are compared exactly, so the same point is not geocoded again unless
    // forceUpdate is true.
    if (location.lat != currentStateValue.location.lat ||
        location.lng != currentStateValue.location.lng ||
        forceUpdate
    ) {
        updateState { copy(isLoading = true) }
        logUnlimited("===LocationPickerViewModel->onLocationChanged->geocodeReverse 2")
        // A failed lookup goes to handleStateError. A successful one may still carry a null model,
        // which is handled separately below.
        geocoderRepository.geocodeReverse(location.lat, location.lng).either({ error ->
            handleStateError(error)
        }) { geocodeModel ->
            if (geocodeModel == null) {
                // With no geocoded place, the location is stored but the address is dropped and
                // NoDelivery is shown; hasLocation is left as it was.
                updateState {
                    copy(
                        isLoading = false,
                        location = location,
                        addressDetailsItem = null,
                        infoViewState = InfoViewState.NoDelivery,
                        isReady = true
                    )
                }
            } else {
                val address = geocodeModel.name
                val deliveryZone = geocodeModel.deliveryZone
                val deliveryZoneCode = deliveryZone?.code
                val deliveryZoneId = deliveryZone?.regionId
                // Street and house are both split out of the single name string. Building, floor
                // and entrance start empty, while the comment carries over from the previous
                // address, if any.
                val street = getStreetPart(address)
                val house = getHousePart(address)

                val addressModel = AddressDetailsItem(
                    street = street,
                    house = house,
                    zoneCode = deliveryZoneCode,
                    building = "",
                    floor = "",
                    entrance = "",
                    location = location,
                    comment = currentStateValue.addressDetailsItem?.comment.orEmpty(),
                    name = address,
                    isEdited = false
                )

                // The zone counts only if one of the loaded deliveryZones has the same regionId; a
                // null deliveryZoneId can match only a zone whose regionId is also null.
                val hasDeliveryZone =
                    currentStateValue.deliveryZones.firstOrNull { it.regionId == deliveryZoneId } != null
                val code = deliveryZoneCode
                val zoneCode = code?.let { code ->
                    estimatedDeliveryZoneTimeByCodeUseCase(code).getRightOrNull()
                }
                // Both conditions are needed: a zone found in the list whose time estimate failed
                // (getRightOrNull gives null) still yields NoDelivery, as does an estimate for a
                // zone missing from the list.
                val infoViewState = if (zoneCode != null && hasDeliveryZone) {
                    InfoViewState.DeliveryOk(zoneCode.deliveryTime)
                } else {
                    InfoViewState.NoDelivery
                }
                logUnlimited("===LocationPickerViewModel->onLocationChanged->addressModel = ${Gson().toJson(addressModel)}")
                // Unlike the null-place branch, success also sets hasLocation to true.
                updateState {
                    copy(
                        isLoading = false,
                        location = location,
                        hasLocation = true,
                        addressDetailsItem = addressModel,
                        infoViewState = infoViewState,
                        isReady = true
                    )
                }
            }
        }
    }
}
