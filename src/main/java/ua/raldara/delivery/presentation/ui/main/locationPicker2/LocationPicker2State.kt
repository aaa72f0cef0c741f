/*
 * Holds everything the second location picker shows as one immutable snapshot. Its defaults form
 * the initial state: no loader, not authenticated, the shipping tab selected, empty lists and null
 * selections. All fields are val, so a change means building a new instance.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2

import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.locationPicker.ManualAddressModel
import ua.raldara.delivery.tools.location.LatLng

/**
 * Being a data class, it compares by field values, and copy() produces a modified snapshot.
 */
data class LocationPicker2State(
    val isLoader: Boolean = false,
    val isAuthenticated: Boolean = false,
    val selectedTab: Int = TAB_SHIPPING,
    val regionCode: String = "",
    val storeConfig: StoreConfigEntity? = null,
    val isPickedPreviously: Boolean = false,
    val deliveryZones: List<DeliveryZoneModel> = emptyList(),
    val savedAddressees: List<AddressItem> = emptyList(),
    val selectedAddress: AddressItem? = null,
    val location: LatLng? = null,
    val geocodedData: GeocodeModel? = null,
    val manualAddress: ManualAddressModel? = null,
    val city: String? = null,
    val restaurantsList: List<RestaurantModel> = emptyList(),
    val selectedRestaurant: RestaurantModel? = null,
    val locationSelfGet: LatLng? = null,
)


/**
 * Integer codes for selectedTab, which defaults to TAB_SHIPPING (0) and otherwise takes
 * TAB_SELF_GET (1).
 */
const val TAB_SHIPPING = 0
const val TAB_SELF_GET = 1
