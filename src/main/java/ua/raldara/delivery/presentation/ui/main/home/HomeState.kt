/*
 * Keeps the home screen's state as one immutable value: loading and permission flags, current and
 * possible location and address, region types, allowed regions, banners, categories and the
 * HomePopup to show. As a data class, it is changed by copy, and extension functions read
 * currentRegionType and currentAddress from it.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.banners.BannerModel
import ua.raldara.delivery.presentation.model.homeCategories.AdvancedCategoryModel
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.presentation.model.location.RegionType
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.location.LatLng

/**
 * Every field has a default, so HomeState() is the starting state: no progress, no popup, empty
 * categories, RegionType.Default for both region types, and isFetchInitialData true. Nullable
 * Booleans such as showCurrentLocation start as null, so null stays distinct from false.
 */
data class HomeState(
    val showProgress: Boolean = false,
    val askLocationPermission: Boolean = false,
    val currentLocation: String? = null,
    val currentLocationCode: String? = null,
    val currentAddress: LocationPicker2SelectedAddress? = null,
    val currentRegionType: RegionType = RegionType.Default,
    val locationConfirmationSkipped: Boolean = false,
    val contactNumber: String = "",
    val coordinates: LatLng? = null,
    val allowedRegions: List<RegionDataModel>? = null,
    val showPopup: HomePopup? = null,
    val banners: List<BannerModel>? = null,
    val categories: List<AdvancedCategoryModel> = listOf(),
    val selectedLocationCode: String? = null,
    val showCurrentLocation: Boolean? = null,
    val customerCreatedSuccessful: Boolean? = null,
    val isDefaultRegion: Boolean? = null,
    val isMoveToNextSlide: Boolean? = null,
    val newUserHash: String? = null,
    val notificationsCount: Int? = null,
    val possibleAddress: LocationPicker2SelectedAddress? = null,
    val possibleLocation: String? = null,
    val possibleLocationCode: String? = null,
    val isFetchInitialData: Boolean = true,
    val customerRegionType: RegionType = RegionType.Default,
    val areRegionsFetchingInevitable: Boolean = false,
)
