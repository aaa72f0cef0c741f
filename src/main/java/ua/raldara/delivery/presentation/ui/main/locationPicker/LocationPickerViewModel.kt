package ua.raldara.delivery.presentation.ui.main.locationPicker

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.coroutines.debounce
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.data.network.models.location.RegionResponseModel
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.GeocodeRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity
import ua.raldara.delivery.interactors.EstimatedDeliveryZoneTimeByCodeUseCase
import ua.raldara.delivery.interactors.EstimatedDeliveryZoneTimeUseCase
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider

/**
 * Drives the location picker: the map position, reverse geocoding, address search suggestions and
 * the address detail fields, all kept in LocationPickerState.
 */
class LocationPickerViewModel(
    private val dispatchers: CustomDispatchers,
    private val appPreferences: AppPreferences,
    private val locationPermissionChecker: LocationPermissionChecker,
    private val locationProvider: LocationProvider,
    private val geocoderRepository: GeocodeRepository,
    private val deliveryZonesRepository: DeliveryZonesRepository,
    private val estimatedDeliveryZoneTimeUseCase: EstimatedDeliveryZoneTimeUseCase,
    private val estimatedDeliveryZoneTimeByCodeUseCase: EstimatedDeliveryZoneTimeByCodeUseCase,
    private val storeRepository: StoreRepository
) : StateViewModel<LocationPickerState>(dispatchers) {

    override val initialState = LocationPickerState()

    /**
     * Map position used when no center point can be loaded for the city.
     */
    private val defaultLocation = LatLng(
        49.99350,
        36.23040
    )

    init {
        loadSupportPhoneNumber()
    }

    /**
     * Clears both loading flags so a failed state update leaves no spinner running.
     */
    override fun handleStateError(failure: Failure) {
        viewModelScope.launch(dispatchers.main) {
            handleFailure(failure)
            updateState { copy(isLoadingLocation = false, isLoadingAddress = false) }
        }
    }

    private fun loadSupportPhoneNumber() = viewModelScope.launch(dispatchers.io) {
        storeRepository.getStoreConfig().either(
            {
                handleFailure(it)
            },
            {
                updateState {
                    copy(supportPhoneNumber = it.contactPhone)
                }
            }
        )
    }

    /**
     * Hides the failure and returns null, so callers fall through to their own defaults.
     */
    private suspend fun getStoreConfig(): StoreConfigEntity? {
        return when (val res = storeRepository.getStoreConfig()) {
            is Either.Left -> null
            is Either.Right -> res.b
        }
    }

    fun initCity(cityId: String) {
        updateState {
            copy(cityId = cityId)
        }
    }

    fun initLocation(
        startLocation: LatLng? = null,
        cityId: String? = null,
        cityCode: String? = null,
        cityName: String? = null,
        address: AddressDetailsItem? = null
    ) = viewModelScope.launch(dispatchers.io) {

        updateState {
            copy(
                isLoadingLocation = true,
                errorMessage = null,
                showWarningModal = null
            )
        }
        try {
            // Each missing argument falls back to the store config, then to a fixed default. The
            // config is requested separately for each of the three values.
            val handledCityId = cityId ?: getStoreConfig()?.cityId ?: "1"
            val handledCityCode = cityCode ?: getStoreConfig()?.cityCode ?: "kyiv"
            val handledCityName = cityName ?: getStoreConfig()?.cityName ?: "Kyiv"
            // toInt throws on a non-numeric id, which lands in the catch below and resets cityId
            // to null. A failed region or center lookup falls back to defaultLocation instead.
            val cityLocation = getDefaultLocationForCity(handledCityId.toInt()) ?: defaultLocation

            updateState {
                copy(
                    currentAddress = address?.address ?: "",
                    addressDetailsItem = address,
                    cityId = handledCityId,
                    cityCode = handledCityCode,
                    cityName = handledCityName
                )
            }

            // Runs in its own coroutine and only acts if delivery zones are already in state when
            // it starts. It does not wait for loadDeliveryZones below.
            getBoundsForRegion()
            // Drops the zone data of the previous selection before the new city's zones load.
            updateState { copy(deliveryPriceZoneAddress = null, selectedAddressAvailableDeliveryZones = listOf()) }
            loadDeliveryZones(handledCityId)
            onLocationChanged(startLocation ?: cityLocation, true)

        } catch (ex: Exception) {
            handleFailure(mapThrowable(ex))
            updateState {
                copy(
                    cityId = null,
                    isLoadingLocation = false,
                    showSearch = true,
                    requestLocationPermission = true
                )
            }
        }
    }

    /**
     * Returns null when either the region or its center point fails, so the caller uses
     * defaultLocation.
     */
    private suspend fun getDefaultLocationForCity(cityId: Int): LatLng? {
        val region = deliveryZonesRepository.getRegionByCityId(cityId)
        if (region.isLeft) {
            return null
        }

        val entityId = (region as Either.Right<RegionResponseModel>).b.entityId
        val centerPointRes = deliveryZonesRepository.getDeliveryZoneRegionCenterPoint(entityId)
        if (centerPointRes.isLeft) {
            return null
        }

        return (centerPointRes as Either.Right<LatLng>).b
    }

    // Handles map camera moves only after they settle for the delay
    val debounceLocationChanged = debounce<LatLng>(
        delayMillis = 500L,
        coroutineScope = viewModelScope,
        action = ::onLocationChanged
    )

    /**
     * Clears isNotAllowedCity and selectedDeliveryZone before the unchanged-location check, so
     * even a skipped call resets them. forceUpdate bypasses that check so the same point is
     * geocoded again.
     */
    fun onLocationChanged(location: LatLng, forceUpdate: Boolean = false) = viewModelScope.launch(dispatchers.io) {
        try {
            updateState { copy(isNotAllowedCity = false, selectedDeliveryZone = null) }
            if (!forceUpdate && currentStateValue.currentLocation == location) {
                return@launch
            }
            updateState {
                copy(
                    isLoadingAddress = true,
                    isLoadingLocation = false,
                    requestLocationPermission = false,
                    currentLocation = location
                )
            }

            val addressFound = geocoderRepository.getAddressFromLocation(
                location.latitude,
                location.longitude,
                currentStateValue.cityCode
            ).canonicalAddress

            updateState {
                copy(
                    currentAddress = addressFound ?: "",
                    isLoadingAddress = false
                )
            }

            // A Left here means the location has no delivery estimate, so it is flagged as a
            // not-allowed city. Delivery times from an earlier location stay in state.
            when (val priceRes = deliveryZonesRepository.getEstimatedDeliveryZoneTimeForLocation(location)) {
                is Either.Right -> {
                    updateState {
                        copy(
                            isNotAllowedCity = false,
                            deliveryTime = priceRes.b.estimatedDeliveryTime.nearestHour,
                            deliveryTimeMax = priceRes.b.estimatedDeliveryTimeMax.nearestHour
                        )
                    }
                }

                is Either.Left -> {
                    handleFailure(priceRes.a)
                    updateState {
                        copy(
                            isNotAllowedCity = true,
                            selectedDeliveryZone = null
                        )
                    }
                }
            }

        } catch (ex: Exception) {
            handleFailure(mapThrowable(ex))
        } finally {
            // Runs on every path, including the early return, so the address spinner never stays
            // on.
            updateState { copy(isLoadingAddress = false) }
        }
    }

    fun setNoDeliveryAddress(address: AddressDetailsItem) {
        updateState { copy(noDeliveryAddress = address) }
    }

    fun onLocationPermissionGranted() {
        initLocation()
    }

    fun searchAddress(q: String) {
        val addressItem = AddressDetailsItem(
            address = q,
            cityName = "",
            apt = "",
            entrance = "",
            floor = ""
        )

        // Search needs a numeric cityId in state. Otherwise the call does nothing.
        val cityId = currentStateValue.cityId?.toIntOrNull() ?: return
        viewModelScope.launch(dispatchers.io) {
            // Each call starts its own coroutine; this pause happens before the old suggestions
            // are cleared.
            delay(250L)
            updateState {
                copy(
                    suggestionsInfoViewState = SuggestionsInfoViewState.Gone,
                    addressSuggestionsList = listOf(),
                    addressDetailsItem = addressItem
                )
            }
            val addressSuggestionsList = geocoderRepository.geocode(cityId, q).getRightOrNull()
            val viewState = when {
                // A geocode failure counts as no results. "Not found" is shown only for a
                // non-empty query.
                addressSuggestionsList.isNullOrEmpty() && q.isNotEmpty() -> SuggestionsInfoViewState.AddressNotFound
                else -> SuggestionsInfoViewState.Gone
            }
            updateState {
                copy(
                    suggestionsInfoViewState = viewState,
                    addressSuggestionsList = addressSuggestionsList ?: listOf()
                )
            }
        }
    }

    /**
     * The placeholder set by updateSuggestion guarantees addressDetailsItem is non-null when the
     * Right branch copies it. Fields that are not overwritten, such as cityName, keep the
     * placeholder's empty values.
     */
    fun getAddressDetails(place: GeocodeModel) = viewModelScope.launch(dispatchers.io) {

        updateState {
            copy(
                isLoadingLocation = true,
                suggestionsInfoViewState = SuggestionsInfoViewState.Gone,
                addressSuggestionsList = listOf(),
            )
        }
        try {
            updateSuggestion(place)
            geocoderRepository.getAddressDetails(place).either(
                {
                    handleFailure(it)
                    updateState {
                        copy(selectedPlace = null)
                    }
                },
                {
                    updateState {
                        copy(
                            requestLocationPermission = false,
                            addressDetailsItem = currentStateValue.addressDetailsItem?.copy(
                                saveToAddressBook = it.saveToAddressBook,
                                addressId = it.addressId,
                                address = it.address,
                                apt = it.apt,
                                floor = it.floor,
                                entrance = it.entrance,
                                intercomCode = it.intercomCode,
                                comment = it.comment,
                                noIntercom = it.noIntercom,
                                privateHouse = it.privateHouse
                            ),
                        )
                    }
                    // Forced so the map point and delivery estimate follow the picked place even
                    // if the camera is already there.
                    onLocationChanged(place.latLng, true)
                }
            )
        } catch (ex: Exception) {
            handleFailure(mapThrowable(ex))
        } finally {
            updateState {
                copy(isLoadingLocation = false)
            }
        }
    }

    /**
     * Builds a placeholder address from the place name. Example: name "Main St" gives "Main St, ",
     * and an empty name gives "".
     */
    private fun updateSuggestion(addressModel: GeocodeModel) {
        var fullName = ""
        if (addressModel.name.isNotEmpty()) fullName += addressModel.name + ", "
        val tempAddressModel = AddressDetailsItem(
            address = fullName,
            cityName = "",
            apt = "",
            entrance = "",
            floor = ""
        )

        updateState { copy(addressDetailsItem = tempAddressModel) }
    }

    fun onAddressSelected() {
        updateState {
            copy(
                isNotAllowedCity = false,
                selectedPlace = null,
                suggestionsInfoViewState = SuggestionsInfoViewState.Gone,
                savedAnonymousAddressesListState = SavedAnonymousAddressesListState.Gone
            )
        }
    }

    /**
     * When addressDetailsItem is null, the edit is dropped and the item stays null. The same holds
     * for the setters below.
     */
    fun onApartmentUpdated(apt: String) {
        val item = currentStateValue.addressDetailsItem?.copy(apt = apt)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    fun onEntranceUpdated(entrance: String) {
        val item = currentStateValue.addressDetailsItem?.copy(entrance = entrance)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    fun onFloorUpdated(floor: String) {
        val item = currentStateValue.addressDetailsItem?.copy(floor = floor)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    fun onIntercomUpdated(intercomCode: String) {
        val item = currentStateValue.addressDetailsItem?.copy(intercomCode = intercomCode)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    fun onCommentUpdated(comment: String) {
        val item = currentStateValue.addressDetailsItem?.copy(comment = comment)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    fun onNoIntercomUpdated(noIntercom: Boolean) {
        val item = currentStateValue.addressDetailsItem?.copy(noIntercom = noIntercom)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    fun onPrivateHouseUpdated(privateHouse: Boolean) {
        val item = currentStateValue.addressDetailsItem?.copy(privateHouse = privateHouse)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    fun onSaveToAddressBookUpdated(saveToAddressBook: Boolean) {
        val item = currentStateValue.addressDetailsItem?.copy(saveToAddressBook = saveToAddressBook)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    /**
     * On failure isLoadingLocation is cleared both here and in finally. Only a Right stores zones.
     */
    private fun loadDeliveryZones(id: String) = viewModelScope.launch(dispatchers.io) {

        updateState { copy(isLoadingLocation = true) }
        try {
            deliveryZonesRepository.getDeliveryZones(id, "").either(
                {
                    handleFailure(it)
                    updateState { copy(isLoadingLocation = false) }
                },
                {
                    updateState { copy(deliveryZones = it) }
                }
            )
        } catch (ex: Exception) {
            handleFailure(mapThrowable(ex))
        } finally {
            updateState { copy(isLoadingLocation = false) }
        }
    }

    /**
     * Uses the code of the first delivery zone and does nothing while the list is empty. Failures
     * go straight to failure rather than through handleFailure.
     */
    fun getBoundsForRegion(cityId: String? = null) = viewModelScope.launch(dispatchers.io) {
        if (currentStateValue.deliveryZones.isNotEmpty()) {
            deliveryZonesRepository.getBoundsForRegion(
                currentStateValue.deliveryZones.first().code, cityId
            ).either(
                failure::postValue,
                {
                    updateState {
                        copy(
                            cityBounds = it,
                            isLoadingLocation = false
                        )
                    }
                }
            )
        }
    }

    fun updateManualEnterAddress(manualAddressModel: ManualAddressModel) =
        viewModelScope.launch(dispatchers.io) {
            updateState {
                copy(manualAddressModel = manualAddressModel)
            }
        }

    fun onAddressUpdated(address: AddressDetailsItem? = null) = viewModelScope.launch(dispatchers.io) {
        updateState {
            copy(addressDetailsItem = address)
        }
    }
}
