/*
 * Holds the whole UI state of a location picker screen as one immutable data class, so each change
 * is made by copying it with new values: the map point, city, address and suggestions, loading
 * flags, info views, delivery zones with their colors and bounds, and a support phone number.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel
import ua.raldara.delivery.presentation.model.location.RegionBoundsModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.location.LatLng

/**
 * The defaults describe a screen before any data arrives: an empty location, no loaders, both info
 * views Gone, unset city and address fields, no zones, and all four zone colors set to "#000".
 */
data class LocationPickerState(
    val showLoader: Boolean = false,
    val isLoadingAddress: Boolean = false,
    val location: LatLng = LatLng.empty(),
    val isManualMove: Boolean = false,
    val cityId: String? = null,
    val cityCode: String? = null,
    val cityName: String? = null,
    val addressDetailsItem: AddressDetailsItem? = null,
    val suggestions: List<GeocodeModel>? = null,
    val infoView: InfoViewState = InfoViewState.Gone,
    val isSuggestionsLoading: Boolean = false,
    val suggestionsInfoView: SuggestionsInfoViewState = SuggestionsInfoViewState.Gone,
    val isAddressSelected: Boolean = false,
    val deliveryZones: List<DeliveryZoneModel> = listOf(),
    val zoneFillColor: String = "#000",
    val zoneStrokeColor: String = "#000",
    val secondaryZoneFillColor: String = "#000",
    val secondaryZoneStrokeColor: String = "#000",
    val zoneBounds: RegionBoundsModel? = null,
    val manualAddressModel: ManualAddressModel? = null,
    val supportPhoneNumber: String? = null,
    val geocodeCompleted: Boolean = false
)
