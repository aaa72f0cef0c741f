/*
 * Drives a location-picking screen with a delivery tab and a self-pickup tab, holding everything
 * in one state object changed through updateState. On creation and on refresh, loadInitialData
 * loads restaurants, delivery zones, store config and, for signed-in users, saved addresses, then
 * restores the address kept in preferences and picks a starting map point. Later user actions,
 * such as moving the map, choosing a saved address, typing an address or choosing a pickup
 * restaurant, each rewrite part of that state. Map moves and saved-address picks are
 * reverse-geocoded on the IO dispatcher, and repository failures go through handleStateError.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.getRightOrHandleError
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.GeocodeRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.GetCustomerAddressesUseCase
import ua.raldara.delivery.presentation.mappers.toAddressItem
import ua.raldara.delivery.presentation.model.geocode.getCity
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.locationPicker.ManualAddressModel
import ua.raldara.delivery.tools.getDeliveryZoneCode
import ua.raldara.delivery.tools.getStreetPart
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider
import ua.raldara.delivery.tools.location.equalsApproximate
import ua.raldara.delivery.tools.preference.isAuthenticated

class LocationPicker2ViewModel(
	private val dispatchers: CustomDispatchers,
	val appPreferences: AppPreferences,
	private val storeRepository: StoreRepository,
	private val restaurantRepository: RestaurantsRepository,
	private val deliveryZonesRepository: DeliveryZonesRepository,
	val geocoderRepository: GeocodeRepository,
	private val getCustomerAddressesUseCase: GetCustomerAddressesUseCase,
	private val locationProvider: LocationProvider,
	private val permissionChecker: LocationPermissionChecker,
) : StateViewModel<LocationPicker2State>(dispatchers = dispatchers) {

	override val initialState: LocationPicker2State = LocationPicker2State()

	init {
		loadInitialData()
	}

	/**
	 * Passes the failure to handleFailure inside the same state update and clears isLoader, so a
	 * failed request does not leave the spinner showing.
	 */
	override fun handleStateError(failure: Failure) {
		updateState {
			handleFailure(failure)
			copy(
				isLoader = false
			)
		}
	}

	fun refresh() {
		loadInitialData()
	}

	/**
	 * The steps run one after another. A failed restaurant, zone or address request is reported
	 * but loading goes on with an empty list. A failed store-config request just leaves
	 * storeConfig null.
	 */
	private fun loadInitialData() = viewModelScope.launch(dispatchers.io) {
		updateState { copy(isLoader = true) }
		val regionCode = getCurrentRegionCode()
		val regionId = appPreferences.regionId
		val restaurants = restaurantRepository.getRestaurantsList(regionCode).getRightOrHandleError(::handleStateError)?.restaurants.orEmpty()
		val deliveryZones = deliveryZonesRepository.getDeliveryZones(null, regionId).getRightOrHandleError(::handleStateError).orEmpty()
		val deliveryZonesCodes = deliveryZones.map { it.code }
		val storeConfig = storeRepository.getStoreConfig().getRightOrNull()
		val addresses = if (appPreferences.isAuthenticated()) {
			// Keeps only addresses whose zone code is among the loaded zones. If the zones failed
			// to load, every saved address is dropped.
			getCustomerAddressesUseCase().getRightOrHandleError(::handleStateError)?.filter { address -> address.getDeliveryZoneCode() in deliveryZonesCodes }
				?.map { it.toAddressItem() }.orEmpty()
		} else emptyList()
		val selectedAddress = appPreferences.selectedAddress
		val selectedAddressItem = addresses.find { it.id == selectedAddress?.savedAddressId }
		// Tab 1 is the self-get (pickup) tab, tab 0 is delivery
		val selectedTab = if (selectedAddress?.isSelfGet == true) 1 else 0
		val selectedRestaurant = selectedAddress?.let { address -> restaurants.find { it.id == address.restaurantId } }
		// Falls back in order: the stored location, then the saved address's coordinates, then the
		// device location (which can wait up to a minute), then the region's zone centre. The
		// result is null only if all four give nothing.
		val coordinates: LatLng? = selectedAddress?.location ?: selectedAddressItem?.coordinates ?: getCurrentUserLocation() ?: getDeliveryZoneCenterPoint()
		val selectedManualAddress = selectedAddress?.let {
			// A stored address counts as manual when it is flagged so or has a non-blank house.
			// For example, house "12" with isManual false still produces a ManualAddressModel.
			if (it.isManual || selectedAddress.house.isNullOrBlank().not()) {
				ManualAddressModel(
					currentStreet = it.street.orEmpty(),
					currentHouse = it.house.orEmpty(),
					courierComment = it.comment.orEmpty()
				)
			} else null
		}
		logUnlimited("===LocationPicker2ViewModel->loadInitialData->geocodeReverse 1")
		// The city is geocoded here only on the manual path. On the other path, onLocationChanged
		// fills geocodedData afterwards.
		val selectedCity = if (selectedManualAddress != null && coordinates != null) {
			geocoderRepository.geocodeReverse(lat = coordinates.lat, lng = coordinates.lng).getRightOrHandleError(::handleStateError)?.getCity()
		} else null
		val stateUpdateJob = updateState {
			copy(
				isLoader = false,
				isAuthenticated = appPreferences.isAuthenticated(),
				selectedTab = selectedTab,
				regionCode = regionCode.orEmpty(),
				storeConfig = storeConfig,
				isPickedPreviously = selectedAddress != null,
				deliveryZones = deliveryZones,
				savedAddressees = addresses,
				selectedAddress = selectedAddressItem,
				manualAddress = selectedManualAddress,
				city = selectedCity,
				restaurantsList = restaurants,
				selectedRestaurant = selectedRestaurant
			)
		}
		// Waits until this snapshot is applied, so the follow-up update below cannot be overtaken
		// and overwritten by it.
		stateUpdateJob.join()
		if (selectedManualAddress == null) {
			// onLocationChanged geocodes the point and also sets selectedAddress and manualAddress
			// to null.
			coordinates?.let { onLocationChanged(it) }
		} else updateState {
			copy(
				location = coordinates
			)
		}
	}

	/**
	 * Returns null without location permission or with GPS off. withTimeoutOrNull also yields null
	 * if no fix arrives within 60000 ms.
	 */
	private suspend fun getCurrentUserLocation(): LatLng? {
		val hasPermission = permissionChecker.isGranted()
		if (hasPermission.not() || permissionChecker.isGPSEnabled().not()) return null
		// Give up waiting for a location fix after one minute
		return withTimeoutOrNull(60000L) {
			locationProvider.getLastLocation()
		}
	}

	/**
	 * Returns null when no region code is known, or when the request fails; the failure is also
	 * reported.
	 */
	private suspend fun getDeliveryZoneCenterPoint(): LatLng? {
		val selectedRegion = getCurrentRegionCode() ?: return null
		val response = deliveryZonesRepository.getDeliveryZoneRegionCenterPoint(null, selectedRegion)
		return response.getRightOrHandleError(::handleStateError)
	}

	/**
	 * The current region header wins, and the selected region header is used only when it is null.
	 */
	private fun getCurrentRegionCode(): String? = appPreferences.currentRegionHeader ?: appPreferences.selectedRegionHeader

	/**
	 * Moves the pickup map point to the chosen restaurant's own location.
	 */
	fun onSelfGetPointSelected(restaurantModel: RestaurantModel) {
		updateState {
			copy(
				selectedRestaurant = restaurantModel,
				locationSelfGet = restaurantModel.location
			)
		}
	}

	fun onTabSelected(position: Int) {
		updateState { copy(selectedTab = position) }
	}

	/**
	 * Unless forced, the call is ignored when the new point approximately equals the current one.
	 * The location is set at once together with the loader, then replaced after geocoding. A
	 * failed geocode leaves geocodedData null.
	 */
	fun onLocationChanged(location: LatLng, forced: Boolean = false) = viewModelScope.launch(dispatchers.io) {
		if (!forced && currentStateValue.location?.equalsApproximate(location) == true) return@launch
		updateState { copy(isLoader = true, location = location) }
		logUnlimited("===LocationPicker2ViewModel->onLocationChanged->geocodeReverse 3")
		val geocodeResponse = geocoderRepository.geocodeReverse(
			lat = location.lat,
			lng = location.lng
		).getRightOrHandleError(::handleStateError)
		// A map move replaces any saved or manual address, so both are cleared.
		updateState {
			copy(
				isLoader = false,
				selectedAddress = null,
				location = location,
				geocodedData = geocodeResponse,
				manualAddress = null
			)
		}
	}

	fun onLocationSelfGetChanged(latLng: LatLng) {
		updateState {
			copy(
				locationSelfGet = latLng
			)
		}
	}

	fun onManualAddressEntered(address: ManualAddressModel) {
		updateState {
			copy(
				manualAddress = address
			)
		}
	}

	/**
	 * An address whose house is non-blank after removing dashes becomes a manual address built
	 * from its street part. Otherwise it stays a saved selection. For example, house "-" counts as
	 * blank and is selected as a saved address.
	 */
	fun onSavedAddressSelected(address: AddressItem) {
		viewModelScope.launch(dispatchers.io) {
			val latLng = address.coordinates
			logUnlimited("===LocationPicker2ViewModel->onSavedAddressSelected->geocodeReverse 4")
			val geocodeResponse = geocoderRepository.geocodeReverse(
				lat = latLng.lat,
				lng = latLng.lng
			).getRightOrHandleError(::handleStateError)
			updateState {
				if (address.house.replace("-", "").isBlank().not()) {
					copy(
						manualAddress = ManualAddressModel(
							currentStreet = address.address.getStreetPart(),
							currentHouse = address.house,
							courierComment = ""
						),
						selectedAddress = null,
						location = address.coordinates,
						geocodedData = geocodeResponse,
						city = address.city
					)
				} else copy(
					manualAddress = null,
					selectedAddress = address,
					location = address.coordinates,
					geocodedData = geocodeResponse,
					city = address.city
				)
			}
		}
	}

	fun onMyLocationClick() {
		// The tab is read before launching, so switching tabs while waiting for a fix does not
		// change which map gets the point.
		val selectedTab = currentStateValue.selectedTab
		viewModelScope.launch(dispatchers.io) {
			val location = locationProvider.getLastLocation()
			// Tab 0 moves the delivery map and tab 1 moves the pickup map. Any other value does
			// nothing.
			when (selectedTab) {
				0 -> onLocationChanged(location)
				1 -> onLocationSelfGetChanged(location)
			}
		}
	}
}
