/*
 * Turns a picked geocode place into the picker's autocompleted address. Run as a suspend function,
 * it builds an address item from the place's street, house, name and zone code, then asks the view
 * model's estimate use case about the place coordinates. A failure goes to the view model's
 * failure event. A success writes location, address, info row and coverage flag into the state.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import kotlinx.coroutines.CoroutineScope
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneConfigModel
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel
import ua.raldara.delivery.presentation.model.geocode.getHouse
import ua.raldara.delivery.presentation.model.geocode.getStreet
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.location.LatLng

// Looks up address details for a selected place and updates the autocomplete state accordingly.
// A place without a house number only updates the suggestion; otherwise the delivery zone
// estimate is requested and the resulting address state is pushed to the UI.
// Returns Unit.
internal class AddressDetailsLookup(
    private val place: GeocodeModel,
    private val viewModel: LocationPickerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This check comes before any estimate request, so a place with an empty house never
        // reaches the use case.
        if (place.getHouse().isEmpty()) {
            viewModel.updateSuggestion(place)
            return
        }
        // The same LatLng is used as the estimate query and is stored as fullLocation.
        val latLng = LatLng(place.lat, place.lng)
        val item = AddressDetailsItem(
            place.getStreet(),
            place.getHouse(),
            "",
            "",
            "",
            lat = latLng,
            zoneCode = place.deliveryZone?.code,
            comment = "",
            name = place.name,
            isPrivateHouse = false,
        )
        logUnlimited("===LocationPickerViewModel->getAddressDetails->invoke estimate")
        // The first handler receives a failure and posts it. The second receives the zone config,
        // which may be null.
        viewModel.estimatedDeliveryZoneTimeUseCase.invoke(latLng).either(
            viewModel.failure::postValue,
            { model: DeliveryZoneConfigModel? ->
                val inCoverage = model != null
                // Coverage rests only on the null check. A null config gives NoDelivery and sets
                // isCanDeliverAutocompleteAddress to false.
                val autocompleteRowState = if (!inCoverage) {
                    SuggestionsInfoViewState.NoDelivery
                } else if (item.getHouse().isEmpty()) {
                    SuggestionsInfoViewState.NoHouseNumber
                } else {
                    SuggestionsInfoViewState.Gone
                }
                // All four fields change in one copy, so observers see the address and its
                // coverage together.
                viewModel.updateState {
                    copy(
                        fullLocation = latLng,
                        autocompletedAddress = item,
                        suggestionsInfoViewState = autocompleteRowState,
                        isCanDeliverAutocompleteAddress = inCoverage,
                    )
                }
            },
        )
    }

}
