/*
 * Runs a map-based address picker by holding one LocationPickerState and changing it through
 * updateState from coroutines on the io or main dispatcher. initLocation sets the city, then
 * starts region bounds, delivery-zone loading and a forced reverse geocode of the start point;
 * later map moves reach onLocationChanged through a debounce. searchAddress and getAddressDetails
 * run a text search, and the picked place replaces the address. The field setters edit the current
 * address in place. Failures go to handleFailure, and exceptions are turned into network or server
 * failures by mapThrowable.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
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
 * Geocoding, search, selection and the field setters all write the same addressDetailsItem, so
 * whichever update lands last decides what the screen shows.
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
     * Used as the start point when the city's region or its center point cannot be loaded.
     */
    val defaultLocation = LatLng(
        49.99350,
        36.23040
    )

    init {
        // Runs once at construction and does not depend on initLocation, so the support phone can
        // arrive before a city is set.
        loadSupportPhoneNumber()
    }

    /**
     * Runs on the main dispatcher and clears both loading flags, so an error reported through the
     * state machinery leaves no spinner.
     */
    override fun handleStateError(failure: Failure) {
        viewModelScope.launch(dispatchers.main) {
            handleFailure(failure)
            updateState { copy(showLoader = false, isLoadingAddress = false) }
        }
    }

    /**
     * If the config read fails, the failure is reported and the phone keeps its state default.
     */
    private fun loadSupportPhoneNumber() = viewModelScope.launch(dispatchers.io) {
        storeRepository.getStoreConfig().either(
            {
                handleFailure(it)
            },
            {
                updateState {
                    copy(supportPhoneNumber = it.storePhone)
                }
            }
        )
    }

    /**
     * Turns the Either into a nullable value and drops the failure without reporting it, unlike
     * loadSupportPhoneNumber.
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

    /**
     * Sets the city, then starts zone bounds, zone loading and a forced geocode; a null address
     * argument also clears any address already in state.
     */
    fun initLocation(
        startLocation: LatLng? = null,
        cityId: String? = null,
        cityCode: String? = null,
        cityName: String? = null,
        address: AddressDetailsItem? = null
    ) = viewModelScope.launch(dispatchers.io) {

        updateState {
            copy(showLoader = true)
        }
        try {
            // Each missing argument falls back to a fixed default.
            val handledCityId = cityId ?: "1"
            val handledCityCode = cityCode ?: "kyiv"
            val handledCityName = cityName ?: "Kyiv"
            // toInt throws on a non-numeric id such as "abc"; the catch below reports it as a
            // server failure with code 0 and resets cityId to null.
            val cityLocation = getDefaultLocationForCity(handledCityId.toInt()) ?: defaultLocation

            updateState {
                copy(
                    addressDetailsItem = address,
                    cityId = handledCityId,
                    cityCode = handledCityCode,
                    cityName = handledCityName
                )
            }

            // Both calls launch their own coroutines and return at once. getBoundsForRegion reads
            // deliveryZones already in state, so it does nothing if none are loaded yet.
            getBoundsForRegion()
            loadDeliveryZones(handledCityCode)
            // forceUpdate is true so the geocode runs even when the point equals the stored
            // location, as on a repeated init.
            onLocationChanged(startLocation ?: cityLocation, true)

        } catch (ex: Exception) {
            // Only exceptions thrown directly in this block land here; failures inside the
            // coroutines launched above are handled there.
            handleFailure(mapThrowable(ex))
            updateState {
                copy(
                    cityId = null,
                    showLoader = false
                )
            }
        }
    }

    /**
     * Two lookups: the city id gives a region entityId, and that gives the center point. A Left at
     * either step returns null.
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
        waitMs = 500L,
        coroutineScope = viewModelScope,
        destinationFunction = ::onLocationChanged
    )

    fun onLocationChanged(location: LatLng, forceUpdate: Boolean = false) = viewModelScope.launch(dispatchers.io) {
        try {
            // Without force, an unchanged point is skipped; the finally block still clears
            // isLoadingAddress on this early return.
            if (!forceUpdate && currentStateValue.location == location) {
                return@launch
            }
            // geocodeCompleted becomes true again only when the zone check succeeds.
            updateState { copy(geocodeCompleted = false) }
            updateState {
                copy(
                    isLoadingAddress = true,
                    showLoader = false,
                    location = location
                )
            }

            // A geocode failure is reported and gives null; the zone check below still runs.
            val addressFound = geocoderRepository.getAddressFromLocation(
                location.lat,
                location.lng
            ).fold({ handleFailure(it); null }, { it })

            // The courier comment typed for the previous point is kept.
            updateState {
                // When no address was found the whole item becomes null, and the kept comment is
                // lost with it.
                copy(
                    addressDetailsItem = addressFound?.copy(comment = addressDetailsItem?.comment),
                    isLoadingAddress = false
                )
            }

            // A point outside every zone, or a failed check, shows no delivery.
            when (val priceRes = deliveryZonesRepository.getEstimatedDeliveryZoneTimeForLocation(location)) {
                is Either.Right -> {
                    // A Right whose payload is null counts as no delivery. This is the only branch
                    // that sets geocodeCompleted to true; after a Left it stays false.
                    updateState {
                        copy(
                            infoView = priceRes.b?.let { InfoViewState.DeliveryOk(it.deliveryTime) }
                                ?: InfoViewState.NoDelivery,
                            geocodeCompleted = true
                        )
                    }
                }

                is Either.Left -> {
                    handleFailure(priceRes.a)
                    updateState {
                        copy(infoView = InfoViewState.NoDelivery)
                    }
                }
            }

        } catch (ex: Exception) {
            handleFailure(mapThrowable(ex))
        } finally {
            updateState { copy(isLoadingAddress = false) }
        }
    }

    fun setNoDeliveryAddress(address: AddressDetailsItem) {
        updateState(NoDeliveryAddressUpdate(address))
    }

    /**
     * Re-runs initLocation with no arguments, so the city falls back to the defaults, the start
     * point to that city's center, and the current address is cleared.
     */
    fun onLocationPermissionGranted() {
        initLocation()
    }

    /**
     * Holds the latest search so each new query can cancel the one before it.
     */
    private var searchJob: Job? = null

    fun searchAddress(q: String) {
        val addressItem = AddressDetailsItem(
            fullAddress = q,
            apt = "",
            entrance = "",
            floor = ""
        )

        // With no numeric cityId in state the query is dropped, and the typed text is not stored
        // either.
        val cityId = currentStateValue.cityId?.toIntOrNull() ?: return
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatchers.io) {
            // Each call cancels the previous search; this pause happens before the old suggestions
            // are cleared.
            delay(250L)
            updateState {
                copy(
                    suggestionsInfoView = SuggestionsInfoViewState.Gone,
                    suggestions = listOf(),
                    isSuggestionsLoading = true,
                    addressDetailsItem = addressItem
                )
            }
            val addressSuggestionsList = geocoderRepository.geocode(cityId, q).getRightOrNull()
            // The request blocks and ignores cancellation, so a newer search may have started.
            ensureActive()
            val viewState = when {
                // A null or empty result for "Main" shows AddressNotFound. An empty query always
                // shows Gone, so clearing the field hides the message.
                addressSuggestionsList.isNullOrEmpty() && q.isNotEmpty() -> SuggestionsInfoViewState.AddressNotFound
                else -> SuggestionsInfoViewState.Gone
            }
            updateState {
                copy(
                    suggestionsInfoView = viewState,
                    suggestions = addressSuggestionsList ?: listOf(),
                    isSuggestionsLoading = false
                )
            }
        }
    }

    fun getAddressDetails(place: GeocodeModel) = viewModelScope.launch(dispatchers.io) {

        updateState {
            copy(
                showLoader = true,
                suggestionsInfoView = SuggestionsInfoViewState.Gone,
                suggestions = listOf(),
            )
        }
        try {
            // Shows the place name as a provisional address while the details request runs.
            updateSuggestion(place)
            geocoderRepository.getAddressDetails(place).either(
                {
                    handleFailure(it)
                    updateState {
                        copy(isAddressSelected = false)
                    }
                },
                {
                    // A place outside every zone or without a house number is not taken.
                    updateState {
                        copy(
                            addressDetailsItem = it,
                            isAddressSelected = true,
                            suggestionsInfoView = when {
                                // The zone is checked before the house, so a place lacking both
                                // shows NoDelivery. isAddressSelected is still true in both cases.
                                it.deliveryZoneCode == null -> SuggestionsInfoViewState.NoDelivery
                                it.house.isEmpty() -> SuggestionsInfoViewState.NoHouseNumber
                                else -> SuggestionsInfoViewState.Gone
                            }
                        )
                    }
                }
            )
        } catch (ex: Exception) {
            handleFailure(mapThrowable(ex))
        } finally {
            updateState {
                copy(showLoader = false)
            }
        }
    }

    private fun updateSuggestion(addressModel: GeocodeModel) {
        var fullName = ""
        // A name "Main St" gives "Main St, " with the separator kept; an empty name gives an empty
        // fullAddress.
        if (addressModel.name.isNotEmpty()) fullName += addressModel.name + ", "
        val tempAddressModel = AddressDetailsItem(
            fullAddress = fullName,
            apt = "",
            entrance = "",
            floor = ""
        )

        updateState { copy(addressDetailsItem = tempAddressModel) }
    }

    /**
     * Resets the selection flag and message set by getAddressDetails.
     */
    fun onAddressSelected() {
        updateState {
            copy(
                isAddressSelected = false,
                suggestionsInfoView = SuggestionsInfoViewState.Gone
            )
        }
    }

    fun onApartmentUpdated(apt: String) {
        // The item is built from state as read now, and the write replaces the whole item. With no
        // address in state the item stays null and the edit is dropped. The setters below follow
        // the same pattern.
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
        val item = currentStateValue.addressDetailsItem?.copy(noIntercomCode = noIntercom)
        updateState {
            copy(addressDetailsItem = item)
        }
    }

    fun onPrivateHouseUpdated(privateHouse: Boolean) {
        val item = currentStateValue.addressDetailsItem?.copy(isPrivateHouse = privateHouse)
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
     * On failure showLoader is cleared both here and in finally. Only a Right stores zones.
     */
    private fun loadDeliveryZones(id: String) = viewModelScope.launch(dispatchers.io) {

        updateState { copy(showLoader = true) }
        try {
            // The config is read before the zones. A null config, or a null color in it, keeps
            // that color's current value through the elvis fallback.
            val config = getStoreConfig()
            deliveryZonesRepository.getDeliveryZones(id, "").either(
                {
                    handleFailure(it)
                    updateState { copy(showLoader = false) }
                },
                {
                    updateState {
                        copy(
                            deliveryZones = it,
                            zoneFillColor = config?.polygonFillColor ?: zoneFillColor,
                            zoneStrokeColor = config?.polygonStrokeColor ?: zoneStrokeColor,
                            secondaryZoneFillColor = config?.secondaryPolygonFillColor ?: secondaryZoneFillColor,
                            secondaryZoneStrokeColor = config?.secondaryPolygonStrokeColor ?: secondaryZoneStrokeColor
                        )
                    }
                }
            )
        } catch (ex: Exception) {
            handleFailure(mapThrowable(ex))
        } finally {
            updateState { copy(showLoader = false) }
        }
    }

    /**
     * Uses the code of the first loaded zone. With no zones nothing happens and showLoader is left
     * as it is. A Left is posted straight to failure without handleFailure, and only success
     * clears showLoader.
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
                            zoneBounds = it,
                            showLoader = false
                        )
                    }
                }
            )
        }
    }

    fun updateManualEnterAddress(manualAddressModel: ManualAddressModel) =
        viewModelScope.launch(dispatchers.io) {
            updateState {
                // The state copy carrying the new manual model is passed to ManualAddressUpdate,
                // and its result becomes the new state.
                ManualAddressUpdate(manualAddressModel)(copy(manualAddressModel = manualAddressModel))
            }
        }

    fun onAddressUpdated(address: AddressDetailsItem? = null) = viewModelScope.launch(dispatchers.io) {
        updateState {
            // The location follows the address only when that address has one; a null address
            // clears the item but keeps the current location.
            copy(addressDetailsItem = address, location = address?.location ?: location)
        }
    }
}

/**
 * An IOException becomes NetworkConnection. Any other exception becomes ServerErrorWithDescription
 * with code 0 and the exception's message, which may be null.
 */
private fun mapThrowable(ex: Throwable): Failure =
    if (ex is IOException) Failure.NetworkConnection() else Failure.ServerErrorWithDescription(0, ex.message)
