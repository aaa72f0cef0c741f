/*
 * Builds a parcelable snapshot of the address chosen in the location picker from its screen state.
 * `fromState` picks a builder by the selected tab. The shipping builder merges manual input,
 * geocoded data and a saved address, each with fallbacks. The self-pickup builder copies fields
 * from the selected restaurant. Missing text becomes an empty string, while location, comment,
 * zone code and ids stay nullable.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.delivery.presentation.model.geocode.getCity
import ua.raldara.delivery.presentation.model.geocode.getNameWithoutCity
import ua.raldara.delivery.presentation.ui.main.locationPicker2.LocationPicker2State
import ua.raldara.delivery.tools.location.LatLng

@Parcelize
data class LocationPicker2SelectedAddress(
    val isSelfGet: Boolean,
    val address: String,
    var street: String,
    val house: String,
    val city: String,
    val location: LatLng?,
    val comment: String?,
    var deliveryZoneCode: String?,
    val restaurantId: Int? = null,
    val savedAddressId: String? = null,
    val isManual: Boolean = false
) : Parcelable {
    companion object {
        // Tab 0 is shipping, tab 1 is self pickup
        fun fromState(state: LocationPicker2State): LocationPicker2SelectedAddress = when (state.selectedTab) {
            0 -> fromShippingState(state)
            1 -> fromSelfGetState(state)
            else -> throw IllegalStateException()
        }

        /**
         * Each field is resolved separately, so one result can mix manual input, geocode and
         * saved-address values.
         */
        private fun fromShippingState(state: LocationPicker2State): LocationPicker2SelectedAddress {
            val location = state.location
            val manualAddress = state.manualAddress
            val geocodedData = state.geocodedData
            val selectedAddress = state.selectedAddress

            // Формируем адрес с правильным фоллбэком:
            // 1. Сначала полный адрес из полей ввода (street + house)
            // 2. Если полей нет - из названия геокода
            // 3. Если и этого нет - из выбранного сохраненного адреса
            val streetFromInput = manualAddress?.currentStreet
            val houseFromInput = manualAddress?.currentHouse
            // Both parts must be non-blank: "Main" and "5" give "Main, 5", but "Main" with a blank
            // house gives null and falls through to the geocode name.
            val fullAddressFromInput = if (!streetFromInput.isNullOrBlank() && !houseFromInput.isNullOrBlank()) {
                "$streetFromInput, $houseFromInput"
            } else null

            // If all three sources are null, the constructor call below turns the address into an
            // empty string.
            val address = fullAddressFromInput
                ?: geocodedData?.getNameWithoutCity()
                ?: selectedAddress?.address

            val city = when {
                // Any manual entry forces an empty city, even when geocoded data has one.
                manualAddress != null -> ""
                else -> geocodedData?.getCity() ?: selectedAddress?.city ?: ""
            }

            val deliveryZoneCode = when {
                // With manual input but no geocode, the zone is null; the saved address zone is
                // used only when neither exists.
                manualAddress != null -> geocodedData?.deliveryZone?.code
                geocodedData != null -> geocodedData.deliveryZone?.code
                else -> selectedAddress?.deliveryZoneCode
            }

            val comment = manualAddress?.courierComment
            // Set whenever a saved address is selected, even if manual input or geocode supplied
            // the text.
            val savedAddressId = selectedAddress?.id
            val isManual = manualAddress != null

            // Street and house come only from manual input; `restaurantId` keeps its null default.
            return LocationPicker2SelectedAddress(
                isSelfGet = false,
                address = address ?: "",
                street = manualAddress?.currentStreet ?: "",
                house = manualAddress?.currentHouse ?: "",
                city = city,
                location = location,
                comment = comment,
                deliveryZoneCode = deliveryZoneCode,
                savedAddressId = savedAddressId,
                isManual = isManual
            )
        }

        /**
         * With no selected restaurant, address and city become empty strings and the other values
         * null.
         */
        private fun fromSelfGetState(state: LocationPicker2State): LocationPicker2SelectedAddress {
            val selectedRestaurant = state.selectedRestaurant
            val location = selectedRestaurant?.location
            val address = selectedRestaurant?.name
            val city = selectedRestaurant?.regionLabel
            val restaurantId = selectedRestaurant?.id
            val deliveryZoneCode = selectedRestaurant?.deliveryZoneCode

            // `savedAddressId` and `isManual` keep their defaults of null and false.
            return LocationPicker2SelectedAddress(
                isSelfGet = true,
                address = address ?: "",
                street = "",
                house = "",
                city = city ?: "",
                location = location,
                comment = null,
                deliveryZoneCode = deliveryZoneCode,
                restaurantId = restaurantId
            )
        }
    }
}
