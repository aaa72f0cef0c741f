/*
 * Drives the home screen: it works out the user's region and address from the device location,
 * saved preferences and region lookups, loads categories, banners and the notification count, and
 * writes the chosen address to the cart. Most requests are launched in viewModelScope on the io
 * dispatcher, and their Either results go to small handler objects that take this view model and
 * post HomeState updates, each a function from one HomeState to the next. Preferences such as the
 * region headers, the selected address, the first-start flag and the confirm-skipped flag are
 * written before the matching state update, and several methods read them back, so they act as
 * persistent state beside HomeState. Creation starts the store-config load and a location-change
 * check. The banner timer then repeats every five seconds until it is cancelled.
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.suspendEither
import ua.raldara.delivery.data.network.models.registration.CustomerProfileRequestModel
import ua.raldara.delivery.data.network.models.registration.CustomerWithHashRequestModel
import ua.raldara.delivery.data.network.repository.BannersRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.network.repository.GeocodeRepository
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.network.repository.MainCategoriesRepository
import ua.raldara.delivery.data.network.repository.NotificationsRepository
import ua.raldara.delivery.data.network.repository.RegistrationRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.SetDeliveryAddressOnCartUseCase
import ua.raldara.delivery.interactors.SetSelfGetAddressOnCartUseCase
import ua.raldara.delivery.interactors.UpdateCustomerDataUseCase
import ua.raldara.delivery.presentation.model.CustomerTokenModel
import ua.raldara.delivery.presentation.model.cart.ShippingMethodType
import ua.raldara.delivery.presentation.model.cart.toStringCode
import ua.raldara.delivery.presentation.model.geocode.getCity
import ua.raldara.delivery.presentation.model.geocode.getHouse
import ua.raldara.delivery.presentation.model.geocode.getNameWithoutCity
import ua.raldara.delivery.presentation.model.geocode.getStreet
import ua.raldara.delivery.presentation.model.homeCategories.AdvancedCategoryModel
import ua.raldara.delivery.presentation.model.location.RegionCalculatedType
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.presentation.model.location.RegionType
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.tools.getStreetPart
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider
import ua.raldara.delivery.tools.location.equalsApproximate
import ua.raldara.delivery.tools.preference.isAuthenticated

private const val DEFAULT_POSITION = -1

class HomeViewModel internal constructor(private val dispatchers: CustomDispatchers,
                    val appPreferences: AppPreferences,
                    private val locationRepository: LocationRepository,
                    val geocoderRepository: GeocodeRepository,
                    private val storeRepository: StoreRepository,
                    private val locationProvider: LocationProvider,
                    private val locationPermissionChecker: LocationPermissionChecker,
                    private val bannersRepository: BannersRepository,
                    private val categoriesRepository: MainCategoriesRepository,
                    private val registrationRepository: RegistrationRepository,
                    private val notificationsRepository: NotificationsRepository,
                    private val updateCustomerDataUseCase: UpdateCustomerDataUseCase,
                    private val setDeliveryAddressUseCase: SetDeliveryAddressOnCartUseCase,
                    private val setSelfGetAddressOnCartUseCase: SetSelfGetAddressOnCartUseCase,
                    private val customerRepository: CustomerRepository,
                    private val checkoutRepository: CheckoutRepository,
                    private val restaurantsRepository: RestaurantsRepository
) : StateViewModel<HomeState>(dispatchers) {

    /**
     * Kotlin runs property initializers and init blocks in the order written, so this is assigned
     * before the init block launches its two coroutines.
     */
    override val initialState = HomeState()

    /**
     * Both launches return at once, so the store config load and the location check run at the
     * same time on the io dispatcher, in no set order.
     */
    init {
        getStoreConfig()
        checkLocationChanged()
    }

    /**
     * Holds the banner countdown that is running now. startTimer cancels the previous one before
     * replacing it, and cancelTimer clears it.
     */
    private var bannerTimer: CountDownTimer? = null

    /**
     * The failure goes to handleFailure inside the update, and progress is switched off in the
     * same step, so a failure routed here does not leave progress showing.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(showProgress = false)
        }
    }

    fun isAuthenticated(): Boolean = appPreferences.isAuthenticated()

    /**
     * Does nothing without location permission. A new location counts as a change when there is no
     * saved address or saved location, or when equalsApproximate reports that the saved location
     * differs from the new one.
     */
    private fun checkLocationChanged() = viewModelScope.launch(dispatchers.io) {
        if (!locationPermissionChecker.isGranted()) return@launch
        val oldSelectedAddress = appPreferences.selectedAddress
        val newLocation = locationProvider.getLastLocation()
        if (oldSelectedAddress?.location?.equalsApproximate(newLocation) == false ||
                oldSelectedAddress?.location == null) locationChanged(newLocation)
    }

    /**
     * A failed region lookup gives null data. Any result that is not MonoKitchen, null included,
     * posts LocationChangedState only when its region header differs from the stored current
     * header; with stored "A" and returned "A", nothing is posted. A MonoKitchen result instead
     * builds a delivery address from the geocoded current address and posts it with the region
     * data. With no geocoded address, nothing is posted.
     */
    private fun locationChanged(newLocation: LatLng) {
        val currentRegionData = locationRepository.fetchCurrentLocationData(
            newLocation.lat,
            newLocation.lng,
            "UA"
        ).getRightOrNull()
        if (currentRegionData?.currentRegionData?.type != RegionType.MonoKitchen) {
            if (appPreferences.currentRegionHeader != currentRegionData?.currentRegionCodeHeader) {
                updateState(LocationChangedState(currentRegionData))
            }
        } else {
            currentRegionData.currentAddress?.let { geocodeModel ->
                val addressNameWithoutCity = geocodeModel.getNameWithoutCity()
                val city = geocodeModel.getCity()
                val location = LatLng(newLocation.lat, newLocation.lng)
                val deliveryZone = geocodeModel.deliveryZone?.code
                val street = geocodeModel.getStreet()
                val house = geocodeModel.getHouse()
                val newAddress = LocationPicker2SelectedAddress(
                    isSelfGet = false,
                    address = addressNameWithoutCity,
                    city = city,
                    location = location,
                    comment = null,
                    deliveryZoneCode = deliveryZone,
                    street = street,
                    house = house
                )
                updateState(LocationChangedAddressState(currentRegionData, newAddress))
            }
        }
    }

    /**
     * Prefers the separate house field. When that is null or blank, it falls back to the house
     * part parsed from the address text, using empty text when the address is missing. Returns
     * false when neither gives non-blank text, which includes having no current address.
     */
    fun isHouseSet(): Boolean {
        val address = currentState.value?.currentAddress?.house.takeIf { !it.isNullOrBlank() }
            ?: currentState.value?.currentAddress?.address.orEmpty().getHousePart()

        return address.isNotBlank()
    }

    /**
     * The handler objects receive this view model and decide the resulting state: the left one
     * takes the failure and the right one takes the store config.
     */
    private fun getStoreConfig() = viewModelScope.launch(dispatchers.io) {
        storeRepository.getStoreConfig().either(
            GetStoreConfigFailureHandler(this@HomeViewModel),
            StoreConfigUpdated(this@HomeViewModel)
        )
    }

    /**
     * Does a fresh region lookup from the last known device location. The success handler is also
     * given that location.
     */
    fun fetchLocationDetails() = viewModelScope.launch(dispatchers.io) {
        logUnlimited("===HomeViewModel->fetchLocationDetails->")
        val location = locationProvider.getLastLocation()

        locationRepository.fetchCurrentLocationData(
            location.lat,
            location.lng,
            "UA"
        ).either(
            FetchLocationDetailsFailureHandler(this@HomeViewModel),
            LocationDetailsResolved(this@HomeViewModel, location)
        )
    }

    fun fetchAllowedRegions() = viewModelScope.launch(dispatchers.io) {
        // Posted before the request starts, so the loading state covers the whole round trip.
        updateState(RegionsLoadingUpdate)
        locationRepository.fetchAllowedRegions().either(
            FetchAllowedRegionsFailureHandler(this@HomeViewModel),
            AllowedRegionsHandler(this@HomeViewModel)
        )
    }

    /**
     * Asks the repository for the current region without passing coordinates. setSelectedLocation
     * and refresh also call this.
     */
    fun fetchDefaultRegion()= viewModelScope.launch(dispatchers.io) {
        locationRepository.fetchCurrentLocation().either(
            FetchDefaultRegionFailureHandler(this@HomeViewModel),
            DefaultRegionHandler(this@HomeViewModel)
        )
    }

    fun searchCity(query: String) = viewModelScope.launch(dispatchers.io) {
        // Only the ends of the query are trimmed before the search.
        locationRepository.findRegion(query.trim()).either(
            SearchCityFailureHandler(this@HomeViewModel),
            SearchCityResultUpdated(this@HomeViewModel)
        )
    }

    /**
     * MonoKitchen takes priority over calculatedType: it marks location confirmation as skipped,
     * both saved and posted, and then asks the user to confirm the address. Otherwise the
     * calculated type picks the popup. INSIDE_POLYGON and SELECTED both ask to confirm the region,
     * and a null type gives no popup.
     */
    internal fun handlePopups(regionDataModel: RegionDataModel): HomePopup? {
        if (regionDataModel.type == RegionType.MonoKitchen) {
            setLocationConfirmSkipped()
            return HomePopup.CONFIRM_YOUR_ADDRESS
        }
        return when (regionDataModel.calculatedType) {
            RegionCalculatedType.DEFAULT -> HomePopup.CHOOSE_YOUR_REGION
            RegionCalculatedType.NEAR_POLYGON -> HomePopup.CHOOSE_OTHER_REGION
            RegionCalculatedType.INSIDE_POLYGON -> HomePopup.CONFIRM_YOUR_REGION
            RegionCalculatedType.SELECTED -> HomePopup.CONFIRM_YOUR_REGION
            null -> null
        }
    }

    /**
     * firstStart is captured up front, so showCurrentLocation uses the value at call time. The
     * code is stored as both the current and the selected header, and the region type is stored
     * next. For a Default region that step clears the saved address, and since the state update
     * reads selectedAddress afterwards, currentAddress becomes null.
     */
    fun setCurrentLocale(regionData: RegionDataModel) {
        val firstStart = appPreferences.isFirstStart
        appPreferences.currentRegionHeader = regionData.code
        appPreferences.selectedRegionHeader = regionData.code
        setSelectedRegionType(regionData.type!!)
        // Stores entityId as text, the same way setSelectedRegionId does.
        appPreferences.regionId = regionData.entityId.toString()

        updateState {
            currentStateValue.copy(
                showProgress = false,
                currentLocation = regionData.name,
                currentLocationCode = regionData.code,
                currentRegionType = regionData.type ?: RegionType.Default,
                // Read when the update runs, so a permission asked meanwhile is not asked again.
                askLocationPermission = !locationPermissionChecker.isGranted() && appPreferences.isFirstStart,
                locationConfirmationSkipped = appPreferences.locationConfirmSkipped,
                showCurrentLocation = locationPermissionChecker.isGranted() || !firstStart,
                currentAddress = appPreferences.selectedAddress
            )
        }
    }

    /**
     * Returns null while the first-start flag is still set; permissionAsked clears that flag.
     * After that it returns the real permission result.
     */
    fun isLocationGrantedManualCheck(): Boolean? {
        if (appPreferences.isFirstStart) return null
        return locationPermissionChecker.isGranted()
    }

    /**
     * Clears the skipped flag and applies the shown region code, which also refetches the region
     * and categories. It then drops the delivery and pickup addresses saved per mode and saves the
     * shown address as the single selected one. With no current code, the region stays as it was.
     */
    fun confirmLocation() {
        setLocationConfirmSkipped(false)
        currentStateValue.currentLocationCode?.let { setSelectedLocation(it) }
        appPreferences.selectedDeliveryGetAddress = null
        appPreferences.selectedSelfGetAddress = null
        appPreferences.selectedAddress = currentStateValue.currentAddress

        updateState(ConfirmLocationUpdate)
    }

    /**
     * Follows the same steps as confirmLocation, but for the possible region and address. The
     * state then takes the possible address as current, and when one exists it is also written to
     * the cart.
     */
    fun confirmPossibleLocation() {
        setLocationConfirmSkipped(false)
        currentStateValue.possibleLocationCode?.let { setSelectedLocation(it) }
        appPreferences.selectedDeliveryGetAddress = null
        appPreferences.selectedSelfGetAddress = null
        appPreferences.selectedAddress = currentStateValue.possibleAddress

        updateState {
            copy(
                currentAddress = currentStateValue.possibleAddress,
                showCurrentLocation = true,
            )
        }
        logUnlimited("===HomeViewModel->confirmPossibleLocation->")
        currentStateValue.possibleAddress?.let {
            applyAddressToCart(it)
        }
    }

    /**
     * Both headers are written before the two fetches launch, so they are already in place when
     * those coroutines start. The two fetches run at the same time.
     */
    fun setSelectedLocation(code: String) {
        appPreferences.currentRegionHeader = code
        appPreferences.selectedRegionHeader = code
        fetchDefaultRegion()

        logUnlimited("===HomeViewModel->setSelectedLocation->fetchCategories")
        fetchCategories()
    }

    /**
     * A Default region clears the saved address; other region types keep it.
     */
    fun setSelectedRegionType(type: RegionType) {
        appPreferences.currentRegionType = type
        if (type == RegionType.Default) appPreferences.selectedAddress = null
    }

    fun setChangedLocation(code: String) {
        updateState(ChangedLocationState(code))
    }

    /**
     * Clearing isFirstStart makes isLocationGrantedManualCheck return the real result instead of
     * null. It also makes setCurrentLocale compute askLocationPermission as false.
     */
    fun permissionAsked() = viewModelScope.launch(dispatchers.io) {
        appPreferences.isFirstStart = false
        updateState(PermissionAskedState)
    }

    fun popupShown() {
        updateState(PopupShownState)
    }

    /**
     * The two fetches are separate coroutines with no order between them.
     */
    fun refresh() {
        fetchDefaultRegion()
        fetchCategories()
    }

    /**
     * Re-reads the saved address preference, so a changed preference shows up in the state.
     */
    fun refreshSelectedAddress() {
        updateState { copy(currentAddress = appPreferences.selectedAddress) }
    }

    fun refreshNotifications() {
        fetchNotificationsCount()
    }

    /**
     * Guests send no request, and the count in the state stays as it was.
     */
    private fun fetchNotificationsCount() = viewModelScope.launch(dispatchers.io) {
        if (!isAuthenticated()) return@launch
        notificationsRepository.getNotificationsCount()
            .either(FetchNotificationsCountFailureHandler(this@HomeViewModel), NotificationsCountUpdated(this@HomeViewModel))
    }

    private fun fetchCategories() = viewModelScope.launch(dispatchers.io) {
        categoriesRepository.fetchAdvancedMainMenuCategories().either(
            FetchCategoriesFailureHandler(this@HomeViewModel),
            CategoriesHandler(this@HomeViewModel)
        )
    }

    /**
     * First and last names default to empty text; only the hash is required. The started update is
     * posted before the request. A failure goes to CreateCustomerFailurePoster and a success goes
     * to handleCreateCustomerResult.
     */
    fun createCustomer(
        firstName: String = "",
        lastName: String = "",
        hash: String
    ) = viewModelScope.launch(dispatchers.io) {
        updateState(CreateCustomerStartedUpdate)
        registrationRepository.createCustomer(
            CustomerWithHashRequestModel(
                hash = hash,
                customer = CustomerProfileRequestModel(
                    firstName = firstName,
                    lastName = lastName
                )
            ),
        ).suspendEither(
            CreateCustomerFailurePoster(failure)::invoke,
            { handleCreateCustomerResult(it) }
        )
    }

    /**
     * Runs the use case on the caller's thread. On success it clears newUserHash; on failure it
     * goes to handleFailure and keeps the hash.
     */
    internal fun updateCustomerData(customerToken: CustomerTokenModel) {
        updateCustomerDataUseCase(customerToken).either(
            { handleFailure(it) },
            { updateState(ClearHashStateUpdate) }
        )
    }

    /**
     * Runs on the main dispatcher, so each tap edits the list and posts the update on the main
     * thread.
     */
    fun updateCategories(categoryModel: AdvancedCategoryModel) = viewModelScope.launch(dispatchers.main) {
        val newCategoriesList = updateCategoriesPositions(categoryModel)
        updateState(CategoriesStateUpdate(newCategoriesList))
    }

    /**
     * The cast does not copy, so edits go to the list held in the current state, and the collapse
     * done first is already in that list. The index is looked up only after collapsing, because
     * collapsing can move items. Example: with [A,B,C,D] all collapsed, tapping B at index 1 swaps
     * it to give [B expanded with oldPosition 1, A, C, D]. Tapping that B again takes the first
     * branch and restores [A, B collapsed, C, D].
     */
    private fun updateCategoriesPositions(categoryModel: AdvancedCategoryModel): ArrayList<AdvancedCategoryModel> {
        collapseIfNeeded(categoryModel)
        val index = currentStateValue.categories.indexOf(categoryModel)
        val newCategoriesList = currentStateValue.categories as ArrayList<AdvancedCategoryModel>
        when {
            //return to default position
            categoryModel.oldPosition != -1 -> returnToDefaultPosition(
                categoryModel,
                index,
                newCategoriesList
            )

            //left item or previous item already expanded: toggle in place
            index % 2 == 0 || newCategoriesList[index - 1].isExpanded -> updateItemExpandedState(
                categoryModel,
                index,
                newCategoriesList
            )

            //swap with prev item if expand on right item
            else -> swapPreviousItemWithCurrent(
                categoryModel,
                index,
                newCategoriesList
            )
        }
        return newCategoriesList
    }

    /**
     * Only a tap that expands an item closes the open one first; tapping the open item just
     * toggles it. The nested call receives an expanded item, so it does not nest again.
     */
    private fun collapseIfNeeded(categoryModel: AdvancedCategoryModel) {
        if (!categoryModel.isExpanded) collapseOpened(currentStateValue.categories)
    }

    /**
     * Only the first expanded item is closed.
     */
    private fun collapseOpened(categories: List<AdvancedCategoryModel>) {
        categories.firstOrNull { it.isExpanded }?.let { updateCategoriesPositions(it) }
    }

    /**
     * Moves the item back to oldPosition and puts the item found there at the tapped index, then
     * toggles the tapped item and resets its oldPosition to -1. Trace from [B*,A,C,D] with index 0
     * and oldPosition 1: A is placed at 0, giving [A,A,C,D]; index 1 is removed; collapsed B is
     * inserted there, giving [A,B,C,D].
     */
    private fun returnToDefaultPosition(
        categoryModel: AdvancedCategoryModel,
        index: Int,
        newCategoriesList: ArrayList<AdvancedCategoryModel>,
    ) {
        val oldPositionItem = newCategoriesList[categoryModel.oldPosition]
        newCategoriesList.removeAt(index)
        newCategoriesList.add(index, oldPositionItem)
        newCategoriesList.removeAt(categoryModel.oldPosition)
        newCategoriesList.add(
            categoryModel.oldPosition,
            AdvancedCategoryModel(categoryModel.data, !categoryModel.isExpanded, -1)
        )
    }

    /**
     * Replaces the item with a toggled copy at the same index. An oldPosition of -1 marks it as
     * not moved.
     */
    private fun updateItemExpandedState(
        categoryModel: AdvancedCategoryModel,
        index: Int,
        newCategoriesList: ArrayList<AdvancedCategoryModel>
    ) {
        newCategoriesList.removeAt(index)
        newCategoriesList.add(
            index,
            AdvancedCategoryModel(categoryModel.data, !categoryModel.isExpanded, -1)
        )
    }

    /**
     * Puts the toggled copy at index - 1 with oldPosition set to index, so returnToDefaultPosition
     * can move it back later. The previous item goes to index. With index 3, D moves to 2 with
     * oldPosition 3, and C moves to 3.
     */
    private fun swapPreviousItemWithCurrent(
        categoryModel: AdvancedCategoryModel,
        index: Int,
        newCategoriesList: ArrayList<AdvancedCategoryModel>
    ) {
        val previousItem = newCategoriesList[index - 1]
        newCategoriesList.removeAt(index - 1)
        newCategoriesList.add(
            index - 1,
            AdvancedCategoryModel(categoryModel.data, !categoryModel.isExpanded, index)
        )
        newCategoriesList.removeAt(index)
        newCategoriesList.add(index, previousItem)
    }

    /**
     * Cancels any running timer, then starts a 5 s countdown with 1 s ticks that only log. When it
     * finishes it resets the banner slide and calls startTimer again, so the reset repeats every 5
     * s until cancelTimer is called. The timer is built inside a main-dispatcher coroutine, so it
     * is created on the main thread and its callbacks run there.
     */
    fun startTimer(): Job = viewModelScope.launch(dispatchers.main) {
        bannerTimer?.cancel()

        bannerTimer = object : CountDownTimer(5000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                logUnlimited("===TIMER------TICK")
            }

            override fun onFinish() {
                updateBannerSlideState()
                startTimer()
            }
        }.start()
    }

    fun updateBannerSlideState() {
        updateState(BannerSlideResetState)
    }

    /**
     * Runs the request on the caller's thread, not in a coroutine. On success any timer is stopped
     * first, and a new one starts only when there are two or more banners, so a single banner or
     * an empty list does not rotate. The banners are posted after that.
     */
    internal fun fetchBanners(regionId: Int? = null) {
        bannersRepository.fetchBanners(regionId).either(
            FetchBannersFailureHandler(this),
            {
                cancelTimer()
                if (it.isNotEmpty() && it.size > 1) startTimer()
                updateState(BannersUpdate(it))
            }
        )
    }

    /**
     * With no timer running, this only leaves the field null.
     */
    fun cancelTimer() {
        bannerTimer?.cancel()
        bannerTimer = null
    }

    fun updateHash(hash: String) {
        updateState(HashStateUpdate(hash))
    }

    /**
     * Acts only when the region code in the state differs from the stored current header. The
     * saved address is then rechecked according to its mode: a delivery address gets its zone from
     * a reverse geocode of its location, and a pickup address gets its zone from its restaurant in
     * the region's list. Every branch ends by resetting the banner slide, stopping the timer and
     * refreshing the region and categories.
     */
    fun updateIfNeeded() {
        if (currentStateValue.currentLocationCode != appPreferences.currentRegionHeader) {
            viewModelScope.launch(dispatchers.io) {
                val selectedType = appPreferences.selectedAddress
                if (selectedType?.isSelfGet == false) {
                    // re-check the delivery zone of the saved delivery address
                    val geocodeResponse = selectedType.location?.let {
                        geocoderRepository.geocodeReverse(it.lat, it.lng)
                    }?.getRightOrNull()
                    // Skipped when the address has no location or the geocode fails, so the stored
                    // zone is kept. A changed zone is written onto the saved object, the per-mode
                    // addresses are dropped, and the object is assigned back so the change is
                    // stored.
                    geocodeResponse?.let {
                        if (selectedType.deliveryZoneCode != geocodeResponse.deliveryZone?.code) {
                            selectedType.deliveryZoneCode = geocodeResponse.deliveryZone?.code
                            appPreferences.selectedDeliveryGetAddress = null
                            appPreferences.selectedSelfGetAddress = null
                            appPreferences.selectedAddress = selectedType
                        }
                    }
                    updateBannerSlideState()
                    cancelTimer()
                    refresh()
                } else if (selectedType?.isSelfGet == true) {
                    logUnlimited("===HomeViewModel->updateIfNeeded->self gey check")
                    val selectedRestaurantId = selectedType.restaurantId
                    // Looks up the restaurant list for the selected region header.
                    val restaurantsResponse = restaurantsRepository.getRestaurantsList(appPreferences.selectedRegionHeader)
                        .getRightOrNull()
                    val restaurantList = restaurantsResponse?.restaurants.orEmpty()
                    val selectedRestaurant = restaurantList.firstOrNull { it.id == selectedRestaurantId }
                    logUnlimited("===HomeViewModel->updateIfNeeded->selected restaurant == " + selectedRestaurant)
                    // A missing restaurant gives null, so a saved address that had a zone loses
                    // it. A failed list leaves it untouched.
                    if (restaurantsResponse != null && selectedRestaurant?.deliveryZoneCode != selectedType.deliveryZoneCode) {
                        selectedType.deliveryZoneCode = selectedRestaurant?.deliveryZoneCode
                        appPreferences.selectedDeliveryGetAddress = null
                        appPreferences.selectedSelfGetAddress = null
                        appPreferences.selectedAddress = selectedType
                    }
                    updateBannerSlideState()
                    cancelTimer()
                    refresh()
                } else {
                    updateBannerSlideState()
                    cancelTimer()
                    refresh()
                }
            }
        }
    }

    /**
     * Saves the address as the single selected one before applying a region. The selected header
     * is preferred over the current one. With neither set, no region is applied, but the address
     * is still sent to the cart.
     */
    fun onRegionSelected(address: LocationPicker2SelectedAddress) {
        setLocationConfirmSkipped(false)
        appPreferences.selectedDeliveryGetAddress = null
        appPreferences.selectedSelfGetAddress = null
        appPreferences.selectedAddress = address
        val header = appPreferences.selectedRegionHeader
            ?: appPreferences.currentRegionHeader
        header?.let(::setSelectedLocation)
        logUnlimited("===HomeViewModel->onRegionSelected->")
        applyAddressToCart(address)
    }

    /**
     * The profile is fetched only when there is a non-empty token. Without a token, or when the
     * request fails, phone and names are sent as empty text. The shipping method is set on the
     * cart before the address, and isSelfGet chooses between the pickup and the delivery use case.
     */
    private fun applyAddressToCart(address: LocationPicker2SelectedAddress) = viewModelScope.launch(dispatchers.io) {
        logUnlimited("===HomeViewModel->applyAddressToCart->")
        val customerProfile = if (appPreferences.token?.isNotEmpty() == true) {
            customerRepository.getProfile().getRightOrNull()
        } else null
        val type = if (address.isSelfGet) ShippingMethodType.SelfGet else ShippingMethodType.Courier
        logUnlimited("===HomeViewModel->applyAddressToCart->" + type.toStringCode())
        checkoutRepository.setShippingMethodsOnCart(type.toStringCode())
        // Pickup uses the restaurant id as the department id, or empty text when there is none,
        // and an empty LatLng when there is no location. Delivery splits street and house out of
        // the address text instead of using the separate street and house fields, and sends floor,
        // intercom code and apartment as empty text. Both paths fall back to "Kyiv" for a null or
        // blank city and always send cityId "51".
        if (address.isSelfGet) setSelfGetAddressOnCartUseCase(
            phone = customerProfile?.phone.orEmpty(),
            firstname = customerProfile?.firstName.orEmpty(),
            lastname = customerProfile?.lastName.orEmpty(),
            department = AddressItem(
                id = address.restaurantId?.toString().orEmpty(),
                address = address.address,
                deliveryZoneCode = address.deliveryZoneCode,
                isSelfGet = true,
                coordinates = address.location ?: LatLng.empty(),
                street = address.street,
                house = address.house
            ),
            city = address.city.takeIf { it.isNullOrBlank().not() } ?: "Kyiv",
            cityId = "51"
        )
        else setDeliveryAddressUseCase(
            phone = customerProfile?.phone.orEmpty(),
            firstname = customerProfile?.firstName.orEmpty(),
            lastname = customerProfile?.lastName.orEmpty(),
            address = AddressDetailsItem(
                street = address.address.getStreetPart(),
                house = address.address.getHousePart(),
                floor = "",
                intercomCode = "",
                apt = "",
                location = address.location,
                deliveryZoneCode = address.deliveryZoneCode,
                comment = address.comment,
                fullAddress = address.address,
                isManualEnter = address.isManual,
            ),
            city = address.city.takeIf { it.isNullOrBlank().not() } ?: "Kyiv",
            cityId = "51"
        )
    }

    /**
     * The flag is saved before the state is updated, so a later read of the preference matches
     * what is shown. Calling it with no argument marks confirmation as skipped.
     */
    fun setLocationConfirmSkipped(isSkipped: Boolean = true) {
        Timber.d("LocationConfirmSkipped $isSkipped")
        appPreferences.locationConfirmSkipped = isSkipped
        updateState(LocationConfirmSkippedState(isSkipped))
    }

    /**
     * Only the preference changes; no state update or fetch follows.
     */
    fun setSelectedRegionId(entityId: Int) {
        appPreferences.regionId = entityId.toString()
    }
}
