/*
 * Drives the checkout screen: it loads the cart, saved addresses, pickup points, delivery time
 * slots, cutlery and payment methods into one CheckoutState, and turns user actions into cart
 * updates on the server. Most public handlers launch on the IO dispatcher and call a use case or
 * repository that returns an Either. A Failure goes to handleStateError, and a success is copied
 * into state. Start-up runs loadCheckoutData, whose cart load feeds loadAddresses; that step picks
 * courier delivery, pickup or the map-picker address kept in AppPreferences, and most address or
 * shipping changes end in estimateDeliveryTime and loadTimeTable. Phone entry can start an OTP
 * flow (request, countdown, validate, then create or log in the customer) that replaces the cart.
 * updateState returns a Job, so code that must read its result from currentStateValue joins or
 * waits on it first.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.math.BigDecimal
import kotlin.ranges.coerceIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.toBigDecimalOrNull
import kotlin.text.toIntOrNull
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.coroutines.debounce
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.removeCountryCode
import ua.raldara.delivery.core.extensions.getLeftOrNull
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.core.extensions.suspendEither
import ua.raldara.delivery.core.extensions.updated
import ua.raldara.delivery.data.network.PaymentConfirmationWorker
import ua.raldara.delivery.data.network.models.checkout.payment_confirmation.PaymentResultRequest
import ua.raldara.delivery.data.network.models.registration.CustomerProfileRequestModel
import ua.raldara.delivery.data.network.models.registration.CustomerWithHashRequestModel
import ua.raldara.delivery.data.network.models.registration.ResendSmsRequestModel
import ua.raldara.delivery.data.network.models.registration.SendPhoneRequestModel
import ua.raldara.delivery.data.network.models.registration.ValidateSmsCodeRequestModel
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.FastOperatorRepository
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.network.repository.OrdersRepository
import ua.raldara.delivery.data.network.repository.RegistrationRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.AddRecommendedProductsToCartUseCase
import ua.raldara.delivery.interactors.ApplyPromoCodeUseCase
import ua.raldara.delivery.interactors.CancelBonusAmountUseCase
import ua.raldara.delivery.interactors.FetchCartUseCase
import ua.raldara.delivery.interactors.GetCustomerAddressesUseCase
import ua.raldara.delivery.interactors.GetCutleryItemsUseCase
import ua.raldara.delivery.interactors.GetDefaultCityUseCase
import ua.raldara.delivery.interactors.GetSettlementCityUseCase
import ua.raldara.delivery.interactors.MakeAddressDefaultUseCase
import ua.raldara.delivery.interactors.PlaceOrderUseCase
import ua.raldara.delivery.interactors.RemoveCouponUseCase
import ua.raldara.delivery.interactors.SetBonusAmountUseCase
import ua.raldara.delivery.interactors.SetCutleryItemsUseCase
import ua.raldara.delivery.interactors.SetDeliveryAddressOnCartUseCase
import ua.raldara.delivery.interactors.SetPaymentMethodOnCartUseCase
import ua.raldara.delivery.interactors.SetSelfGetAddressOnCartUseCase
import ua.raldara.delivery.interactors.UpdateCustomerDataUseCase
import ua.raldara.delivery.presentation.mappers.toAddressDetailsItem
import ua.raldara.delivery.presentation.mappers.toAddressItem
import ua.raldara.delivery.presentation.model.CustomerTokenModel
import ua.raldara.delivery.presentation.model.auth.ProfileModel
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.cart.PaymentMethodModel
import ua.raldara.delivery.presentation.model.cart.ShippingMethodType
import ua.raldara.delivery.presentation.model.cart.toStringCode
import ua.raldara.delivery.presentation.model.cart.type
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct
import ua.raldara.delivery.presentation.model.checkout.toAddressItem
import ua.raldara.delivery.presentation.model.checkout.toCutleryItem
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.presentation.model.location.RegionType
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.toLocationPicker2SelectedAddress
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.findApt
import ua.raldara.delivery.tools.findHouse
import ua.raldara.delivery.tools.findLatLng
import ua.raldara.delivery.tools.getFirstShippingAddress
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.tools.getStreetPart
import ua.raldara.delivery.tools.isDeliveryAvailable
import ua.raldara.delivery.tools.isSelfGetAvailable
import ua.raldara.delivery.tools.isSelfGetShipping
import ua.raldara.delivery.tools.analytics.AnalyticsTool
import ua.raldara.delivery.tools.payment.isSelected
import ua.raldara.delivery.tools.preference.isAuthenticated

/**
 * Every repository and use case the handlers call comes in through the constructor; dispatchers is
 * passed to StateViewModel and also used here to launch on IO and switch to main.
 */
class CheckoutViewModel internal constructor(
    private val dispatchers: CustomDispatchers,
    private val analyticsTool: AnalyticsTool,
    private val appPreferences: AppPreferences,
    private val paymentConfirmationWorker: PaymentConfirmationWorker,
    private val locationRepository: LocationRepository,
    private val checkoutRepository: CheckoutRepository,
    private val customerRepository: CustomerRepository,
    private val registrationRepository: RegistrationRepository,
    private val cartRepository: CartRepository,
    private val fastOperatorRepository: FastOperatorRepository,
    private val storeRepository: StoreRepository,
    private val ordersRepository: OrdersRepository,
    private val deliveryZoneRepository: DeliveryZonesRepository,
    private val getCutleryItemsUseCase: GetCutleryItemsUseCase,
    private val setCutleryItemsUseCase: SetCutleryItemsUseCase,
    private val getSettlementCityUseCase: GetSettlementCityUseCase,
    private val fetchCartUseCase: FetchCartUseCase,
    private val setPaymentMethodOnCartUseCase: SetPaymentMethodOnCartUseCase,
    private val applyPromoCodeUseCase: ApplyPromoCodeUseCase,
    private val removeCouponUseCase: RemoveCouponUseCase,
    private val setDepartmentUseCase: SetSelfGetAddressOnCartUseCase,
    private val setDeliveryAddressUseCase: SetDeliveryAddressOnCartUseCase,
    private val getCustomerAddressesUseCase: GetCustomerAddressesUseCase,
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val setBonusUseCase: SetBonusAmountUseCase,
    private val cancelBonusUseCase: CancelBonusAmountUseCase,
    private val updateCustomerDataUseCase: UpdateCustomerDataUseCase,
    private val makeAddressDefaultUseCase: MakeAddressDefaultUseCase,
    private val addRecommendedProductsToCartUseCase: AddRecommendedProductsToCartUseCase,
    private val getDefaultCityUseCase: GetDefaultCityUseCase
) : StateViewModel<CheckoutState>(dispatchers) {

    // Public flag that the view side can set; within this class it is only ever cleared, after
    // restoreCart succeeds.
    var liqPayWebViewLocked = false

    companion object {
        @Deprecated("")
        const val PAYMENT_SUCCESS = "success"

        /**
         * Compared with the fetched order's statusType in checkPaymentSuccess; a match marks the
         * payment as failed.
         */
        @Deprecated("")
        const val PAYMENT_FAILED = "failed"
    }

    // The running OTP countdown. startOtpTimer cancels it before launching a new one, so only one
    // countdown writes otpTimer at a time.
    private var timerJob: Job? = null
    override val initialState: CheckoutState = CheckoutState()
    // Posted once, on the initial checkout load, with the cart's recommended products; postValue
    // is needed because that load runs on the IO dispatcher.
    val recommendedLiveData = MutableLiveData<List<RecommendedProduct>>()

    // City search input is debounced before querying settlements
    val onCityInputChanged: (String) -> Unit = debounce(500L, viewModelScope, ::getSettlementCity)

    // Runs once per view model. The info popup is fetched only while updateInfoPopupShown has
    // never stored the flag, and the first load passes initial = true, so the bonus cancel and
    // beginCheckout happen only here.
    init {
        if (!appPreferences.isInfoPopupShown) {
            getInfoPopup()
        }
        loadCheckoutData(initial = true)
    }

    // Single sink for failures. It stores the failure and clears the progress, order, cart and
    // address loading flags so spinners stop. Only a ServerErrorWithDescription puts its message
    // into shippingLoadingError; every other failure clears that field.
    override fun handleStateError(failure: Failure) {
        updateState {
            copy(
                error = failure,
                showProgress = false,
                isPlaceOrderLoading = false,
                isCartLoading = false,
                isAddressesLoading = false,
                shippingLoadingError = when (failure) {
                    is Failure.ServerErrorWithDescription -> {
                        failure.message
                    }

                    else -> {
                        null
                    }
                }
            )
        }
    }

    // The cart is loaded and awaited before the address check below; loadAddresses' state updates
    // may land after it, so loadAddresses asks for the estimate of an address it sets. Only the
    // first load after creation cancels applied bonuses.
    internal fun loadCheckoutData(initial: Boolean = false) = viewModelScope.launch(dispatchers.io) {
        // Progress is turned off again by loadCartData's success update, or by handleStateError
        // when the cart fetch fails.
        updateState { copy(showProgress = true) }
        // The city of the region chosen on home, which the cart's address and saved addresses go by.
        getDefaultCityUseCase().getRightOrNull()?.let { city ->
            updateState { copy(selectedCity = city.value, selectedCityId = city.id) }.join()
        }
        // A failed default-city lookup is skipped and the previous city stays. loadCartData
        // suspends until the cart is fetched and its state update is joined, then runs this block;
        // if the fetch fails the block never runs and handleStateError reports the failure.
        loadCartData { model ->
            if (initial) {
                cancelBonusesInitial(model)
                recommendedLiveData.postValue(model.recommendedProducts)
                // beginCheckout receives currentStateValue, which already holds this cart because
                // loadCartData joined its update before calling back.
                analyticsTool.beginCheckout(currentStateValue)
            }
            loadAddresses(model)
        }

        // With neither a courier address nor a selected pickup point there is nothing to estimate,
        // so only the address spinner is stopped. Otherwise the estimate is asked for only with a
        // courier address, while the time table loads in both cases.
        if (currentStateValue.deliveryAddressDetails == null && currentStateValue.findSelectedSelfGetAddress() == null
        ) {
            updateState { copy(isAddressesLoading = false) }
        } else {
            if (currentStateValue.deliveryAddressDetails != null) {
                estimateDeliveryTime()
            }
            loadTimeTable()
        }
        // loadCutlery returns early when cutlery is already in state, so reloads keep the
        // quantities the user picked.
        loadCutlery()
    }

    // A missing discount counts as zero, and nothing is cancelled then. State is reset whatever
    // the use case returns; once the cancel succeeds the cart is loaded again without the bonuses.
    private fun cancelBonusesInitial(fullCart: CartModel) {
        if ((fullCart.bonusDiscount ?: BigDecimal.ZERO) == BigDecimal.ZERO) return
        // The cancel runs synchronously here. On success a separate cart load is launched without
        // a callback, so it does not run loadAddresses again.
        if (cancelBonusUseCase().isRight) viewModelScope.launch(dispatchers.io) { loadCartData() }
        updateState {
            copy(
                bonusInputDialogValue = 0.0,
                bonusDiscountAmount = null,
                isBonusLoading = false
            )
        }
    }

    // Fetches the cart and maps it into state in one update that is joined, so onSuccess and any
    // later reads of currentStateValue see the new fullCart. A failed fetch goes to
    // handleStateError and onSuccess is skipped.
    private suspend fun loadCartData(onSuccess: ((model: CartModel) -> Unit)? = null) {
        fetchCartUseCase()
            .suspendEither(::handleStateError) { model ->
                val selfGetAvailable = model.isSelfGetAvailable()
                // possibleBonuses is the lower of the collected bonus and the subtotal. With
                // bonusCollect 150 and subTotal 120 the limit is 120; with bonusCollect 80 it is
                // 80. With no bonus data the comparison uses zero, so a positive subtotal gives
                // null.
                val maxAllowed = (model.bonus?.bonusCollect ?: BigDecimal.ZERO) >= model.subTotal
                val maxAmount = if (maxAllowed) model.subTotal else model.bonus?.bonusCollect
                val deliveryAvailable = model.isDeliveryAvailable()
                val selectedRegion = getSelectedRegion(model)
                val selectedName = getUserName()
                // removeCountryCode gets the prefix to strip, so the phone field holds the number
                // without it.
                val selectedPhone = getUserPhone()?.removeCountryCode("38")
                val cartItems = model.items
                // A region center is set only when regionId in preferences parses as an Int and
                // the zone lookup succeeds; otherwise it is null.
                val regionCenterPoint =
                    appPreferences.regionId?.toIntOrNull()?.let { regionId ->
                        deliveryZoneRepository.getDeliveryZoneRegionCenterPoint(
                            regionId
                        ).getRightOrNull()
                    }
                // The promo message is dropped when state still holds gift data but the fresh cart
                // reports no applied gift name; otherwise the current message is kept.
                val promoCodeMessage =
                    if (model.appliedGiftModel.name == null && currentStateValue.giftData != null)
                        null else currentStateValue.promoCodeMessage

                // The cart's payment method replaces the selection only when isSelected reports it
                // as chosen; otherwise the earlier selection stays.
                updateState {
                    copy(
                        showProgress = false,
                        error = null,
                        fullCart = model,
                        totalPrice = model.grandTotal?.toPlainString().orEmpty(),
                        isAuthorized = appPreferences.isAuthenticated(),
                        name = selectedName.orEmpty(),
                        phone = selectedPhone.orEmpty(),
                        availablePayments = model.availablePaymentMethods,
                        selectedPaymentMethod = model.selectedPaymentMethod?.takeIf { it.isSelected } ?: selectedPaymentMethod,
                        cartItems = cartItems,
                        isAvailablePaymentsLoaded = true,
                        isSelfGetAvailable = selfGetAvailable,
                        promoCodeMessage = promoCodeMessage,
                        possibleBonuses = maxAmount,
                        selectedRegion = selectedRegion,
                        regionCenter = regionCenterPoint,
                        isDeliveryAvailable = deliveryAvailable,
                        isCartLoading = false,
                        shippingLoadingError = null
                    )
                }.join()
                onSuccess?.invoke(model)
            }
    }

    // The region code comes from selectedRegionHeader, then currentRegionHeader, then an empty
    // string. City name and id come from the cart's first shipping address, and the id falls back
    // to 1 when it is missing or not numeric. The region type falls back to Default.
    private fun getSelectedRegion(fullCart: CartModel): RegionDataModel {
        val selectedRegionCode =
            appPreferences.selectedRegionHeader ?: appPreferences.currentRegionHeader ?: ""
        return RegionDataModel(
            selectedRegionCode,
            fullCart.getFirstShippingAddress()?.city ?: "",
            fullCart.getFirstShippingAddress()?.cityId?.toIntOrNull() ?: 1,
            0,
            appPreferences.currentRegionType ?: RegionType.Default,
            null
        )
    }

    // Guests get null, which loadCartData turns into an empty name.
    private fun getUserName(): String? {
        return if (appPreferences.isAuthenticated()) getUserProfile()?.firstName else null
    }

    // Relies on getUserProfile for the login check, so guests also get null here.
    private fun getUserPhone(): String? {
        return getUserProfile()?.phone
    }

    // Uses the locally stored profile and falls back to a network profile fetch only when the
    // local first name is null or empty. A failure of either lookup yields null, and so does a
    // guest session.
    private fun getUserProfile(): ProfileModel? {
        return appPreferences.isAuthenticated().let { isAuth ->
            if (isAuth) {
                val localProfile = customerRepository.getLocalFirstProfile().getRightOrNull()
                if (localProfile?.firstName.isNullOrEmpty()) {
                    customerRepository.getProfile().getRightOrNull()
                } else {
                    localProfile
                }
            } else {
                null
            }
        }
    }

    fun onDateSelected(index: Int) {
        updateState {
            copy(selectedDayIndex = index)
        }
    }

    fun onTimeSelected(index: Int) {
        updateState { copy(selectedTimeIndex = index) }
    }


    // Switching to a scheduled Time reloads the time table only while isAddressSelected holds. The
    // time type is stored in either case.
    fun onDeliveryTimeTypeSelected(timeType: DeliveryTimeType) {
        if (timeType == DeliveryTimeType.Time && currentStateValue.isAddressSelected()) {
            loadTimeTable()
        }
        updateState {
            copy(selectedDeliveryTimeType = timeType)
        }
    }

    // Clears the previous order and payment info first, then sends cutlery to the cart, then
    // places the order. On success the purchase is sent to analytics before state takes the order
    // and its paymentInfo.
    fun onOrderSubmit(comment: String, recall: Boolean) =
        viewModelScope.launch(dispatchers.io) {
            updateState {
                copy(
                    isPlaceOrderLoading = true,
                    error = null,
                    orderPayment = null,
                    order = null
                )
            }
            // applyCutlery has already reported the failure, and handleStateError has cleared
            // isPlaceOrderLoading, so returning here stops the submit cleanly.
            if (!applyCutlery()) return@launch
            // Courier reads the saved delivery address from preferences; every other shipping
            // method reads the saved pickup address.
            val selectedAddress =
                getAddressFromPrefs(currentStateValue.selectedShippingMethod != ShippingMethodType.Courier)

            // Only the copy passed to placeOrderUseCase carries the address from preferences; the
            // address in state is left as it was. A missing saved address is passed as null.
            val orderState = currentStateValue.copy(deliveryAddressDetails = selectedAddress)

            val result = placeOrderUseCase(comment, recall, orderState)
            result.suspendEither(::handleStateError) { order ->
                analyticsTool.purchase(currentStateValue.copy(order = order.order))
                updateState {
                    copy(
                        isPlaceOrderLoading = false,
                        order = order.order,
                        orderPayment = order.paymentInfo
                    )
                }
            }
        }

    // Picks the success or failure URL from the payment info that came back with the order, and
    // posts the result only when that URL is non-empty. Only a success then runs
    // checkPaymentSuccess to confirm the status with the server; a failure does not change the
    // payment flags here.
    fun onPaymentResult(paymentRequest: PaymentResultRequest, isSuccess: Boolean) {
        val paymentUrl = if (isSuccess) {
            currentStateValue.orderPayment?.successUrl
        } else {
            currentStateValue.orderPayment?.failureUrl
        }
        viewModelScope.launch(dispatchers.io) {
            if (!paymentUrl.isNullOrEmpty()) {
                paymentConfirmationWorker.postPaymentResult(paymentUrl, paymentRequest)
            }
            if (isSuccess) checkPaymentSuccess()
        }
    }

    // A failed order fetch and a PAYMENT_FAILED status both mark the payment as failed.
    fun checkPaymentSuccess() = viewModelScope.launch(dispatchers.io) {
        // Without a placed order there is nothing to check, and state stays as it is.
        val orderId = currentStateValue.order?.number ?: return@launch
        ordersRepository
            .fetchCustomerOrder(orderId, false)
            .either({
                updateState { copy(isPaymentSuccess = false, isPaymentFailed = true) }
            }) {
                // A null order also counts as success here, since its status is not
                // PAYMENT_FAILED.
                if (it?.statusType != PAYMENT_FAILED) {
                    onPaymentSuccess()
                } else {
                    updateState { copy(isPaymentSuccess = false, isPaymentFailed = true) }
                }
            }
    }

    private fun onPaymentSuccess() {
        updateState { copy(isPaymentSuccess = true, isPaymentFailed = false) }
    }

    // Returns true when there is no cutlery to send or the cart accepted it. On failure the error
    // is handled on the main dispatcher, and false stops order submission.
    private suspend fun applyCutlery(): Boolean {
        if (currentStateValue.cutlery.isEmpty()) return true
        setCutleryItemsUseCase(currentStateValue.cutlery).getLeftOrNull()?.let {
            withContext(dispatchers.main) {
                handleStateError(it)
            }
            return false
        }

        return true
    }

    fun onCallbackChecked(checked: Boolean) {
        updateState { copy(callback = checked) }
    }

    // The profile fetch acts as a check: only a successful fetch reloads the whole checkout. The
    // reload is non-initial, so bonuses are kept and beginCheckout does not fire again.
    fun onAuthChanged() = viewModelScope.launch(dispatchers.io) {
        customerRepository
            .getProfile()
            .either({ handleStateError(it) }) { loadCheckoutData() }
    }

    // A successful call with a null result is treated as a NoDataError. On success the returned
    // cart replaces fullCart and cartItems directly, without a refetch. The apply state is marked
    // true, and the gift data, bonus message and bonus type are stored.
    fun onPromoCodeApply(promoCode: String) = viewModelScope.launch(dispatchers.io) {
        applyPromoCodeUseCase(promoCode)
            .either(
                { onPromoError(it) },
                { promo ->
                    promo ?: return@either onPromoError(Failure.NoDataError())
                    updateState {
                        copy(
                            fullCart = promo.cart,
                            cartItems = promo.cart.items,
                            applyPromocodeViewState = applyPromocodeViewState.copy(
                                data = true
                            ),
                            giftData = promo.giftData,
                            promoCodeMessage = promo.bonusData.message,
                            appliedPromoCodeType = promo.bonusData.bonusType
                        )
                    }
                }
            )
    }

    private fun onPromoError(failure: Failure) {
        // Code 506 goes through handleFailure inside the update and only clears progress, leaving
        // the promo view state untouched. Every other failure is stored both as the screen error
        // and as the promo view state's failure, with data false.
        if (failure is Failure.ServerErrorWithDescription && failure.code == 506) {
            updateState {
                handleFailure(failure)
                copy(
                    showProgress = false
                )
            }
        } else {
            updateState {
                copy(
                    error = failure,
                    applyPromocodeViewState = currentStateValue.applyPromocodeViewState.copy(
                        data = false,
                        failure = failure
                    )
                )
            }
        }
    }

    // Returns the promo view state to initialized, with its other fields null or empty, so no
    // earlier apply result stays in it.
    fun onResetPromoCodeState() {
        updateState {
            copy(
                applyPromocodeViewState = MutableViewState(
                    initialized = true,
                    null,
                    null,
                    emptyList()
                )
            )
        }
    }

    // Once the coupon is removed, the whole checkout reloads (non-initial) to pick up the
    // recalculated cart.
    fun onRemovePromoCode() = viewModelScope.launch(dispatchers.io) {
        removeCouponUseCase()
            .either(
                { handleStateError(it) },
                { loadCheckoutData() }
            )
    }

    // setDeliveryAddress runs synchronously and updates the cart before state takes the address
    // and Courier. The estimate is then requested, and the payment currently marked selected is
    // set on the cart again.
    fun onAddressSelected(address: AddressDetailsItem) =
        viewModelScope.launch(dispatchers.io) {
            setDeliveryAddress(address)

            updateState {
                copy(
                    deliveryAddressDetails = address,
                    selectedShippingMethod = ShippingMethodType.Courier,
                    isDialogLoading = false,
                    showProgress = false
                )
            }
            estimateDeliveryTime()
            currentStateValue.availablePayments?.find { it.isSelected }?.let {
                onPaymentSelected(it)
            }
        }

    // Does nothing unless an address is selected. Otherwise it launches a settings sync, stores
    // its delivery time and the estimated flag, and then reloads the time table. It returns before
    // the network call finishes.
    private fun estimateDeliveryTime() {
        logUnlimited("===CheckoutViewModel->estimateDeliveryTime->before return check")
        if (!currentStateValue.isAddressSelected()) return
        logUnlimited("===CheckoutViewModel->estimateDeliveryTime->")
        viewModelScope.launch(dispatchers.io) {
            fastOperatorRepository.syncSettings().either(
                { handleStateError(it) },
                { response ->
                    updateState {
                        copy(
                            estimatedDeliveryTime = response.settings.deliverySettings?.deliveryTime,
                            deliveryTimeEstimated = true
                        )
                    }
                    loadTimeTable()
                }
            )
        }
    }

    // Once started it never returns, so the caller has to run it in a scope that gets cancelled.
    // It returns at once when the store config or its gap value is missing. With a gap of 5 it
    // waits 5000 ms between ticks, and each tick estimates only while an address is selected.
    suspend fun startPeriodicDeliveryTimeRefresh() {
        val gapTime =
            storeRepository.getStoreConfig().getRightOrNull()?.fastoperatorCheckoutScheduleGapTime
                ?: return
        while (true) {
            delay(1000L * gapTime)
            if (currentStateValue.isAddressSelected()) {
                estimateDeliveryTime()
            }
        }
    }

    // Reloads the saved addresses for the current city before acting, so ids are matched against
    // fresh data. A default item resolves to whichever saved address has defaultShipping set. Any
    // other item is looked up by id, made default, and the current payment is set again before
    // Courier is set on the cart.
    fun onSavedAddressSelected(addressItem: AddressItem) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isDialogLoading = true, showProgress = true) }
        val cityId = currentStateValue.selectedCityId
        getCustomerAddressesUseCase(cityId).suspendEither(
            ::handleStateError, { addresses ->
                updateState {
                    copy(
                        isDialogLoading = false,
                        showProgress = false,
                        isDeliverySelected = true,
                        isAddressesLoading = false
                    )
                }
                if (addressItem.isDefault) {
                    val existingAddressItem =
                        addresses?.find { it.defaultShipping == true }?.toAddressDetailsItem()
                    if (existingAddressItem != null) {
                        setDeliveryAddress(
                            existingAddressItem.copy(
                                comment = currentStateValue.courierComment
                            )
                        )
                        updateState {
                            copy(
                                deliveryAddressDetails = existingAddressItem
                            )
                        }
                    }
                } else {
                    val addressDetailsItem = addresses
                        ?.firstOrNull { customerAddress ->
                            customerAddress.id.toString() == addressItem.id
                        }?.toAddressDetailsItem()
                        ?.copy(comment = currentStateValue.courierComment)

                    // makeAddressDefaultUseCase takes the raw CustomerAddressModel, so the raw
                    // list is searched by id a second time.
                    addresses?.firstOrNull { it.id.toString() == addressItem.id }?.let { makeAddressDefaultUseCase(it) }
                    currentStateValue.availablePayments?.find { it.isSelected }?.let { paymentMethod ->
                        onPaymentSelected(paymentMethod)
                    }

                    // If setting Courier on the cart fails, the handler ends here and the chosen
                    // address is neither stored nor sent.
                    loadPrices(updateShippingMethod(ShippingMethodType.Courier) ?: return@suspendEither)
                    if (addressDetailsItem != null) {
                        // Kept as the selected saved address, which the delivery tab shows before the map picker's.
                        updateState { copy(deliveryAddressDetails = addressDetailsItem, savedAddresses = savedAddresses.map { it.copy(isSelected = it.id == addressItem.id) }) }
                        setDeliveryAddress(addressDetailsItem)
                    }
                }
            }
        )
    }

    // Sends the method's string code to the cart and returns the updated cart, or null on any
    // failure. The failure is not passed to handleStateError, so each caller decides what null
    // means.
    private fun updateShippingMethod(method: ShippingMethodType): CartModel? {
        val code = method.toStringCode()
        logUnlimited("===CheckoutViewModel->updateShippingMethod->$code")

        return checkoutRepository.setShippingMethodsOnCart(code).getRightOrNull()
    }

    // Clears isSelected on every item; loadAddresses uses it to drop a pickup selection when
    // nothing is forced.
    private fun resetSelected(list: List<AddressItem>) =
        list.map {
            it.copy(
                isSelected = false
            )
        }

    // Sends the address to the cart along with the phone and the name from state (the name fills
    // two argument positions), plus the selected city and city id or empty strings. A success with
    // a null cart counts as a NoDataError.
    private fun setDeliveryAddress(
        address: AddressDetailsItem,
        replaceCustomAttributes: Boolean = false
    ) {
        setDeliveryAddressUseCase(
            currentStateValue.phone,
            currentStateValue.name,
            currentStateValue.name,
            address,
            currentStateValue.selectedCity ?: "",
            currentStateValue.selectedCityId ?: "",
            replaceCustomAttributes
        ).either({ handleStateError(it) }) { cartModel ->
            cartModel ?: return@either handleStateError(Failure.NoDataError())
            // A cart that reports errors clears both the delivery and pickup flags and keeps the
            // old fullCart. Otherwise the new cart is stored and delivery is marked selected. Both
            // paths reload the time table.
            if (cartModel.isErrorCart()) {
                logUnlimited("===CheckoutViewModel->setDeliveryAddress->cart has errors")
                updateState {
                    copy(
                        isCartLoading = false,
                        error = null,
                        isDeliverySelected = false,
                        isSelfGetSelected = false
                    )
                }
            } else {
                logUnlimited("===CheckoutViewModel->setDeliveryAddress->no cart errors")
                updateState {
                    copy(
                        fullCart = cartModel,
                        isCartLoading = false,
                        error = null,
                        isDeliverySelected = true,
                        isSelfGetSelected = false
                    )
                }
            }
            loadTimeTable()
        }
    }

    // The new method enters state only when the cart accepts it. Prices are refreshed from the
    // returned cart. Courier also clears the callback flag and reloads the time table and
    // estimate.
    fun onShippingMethodSelected(method: ShippingMethodType) =
        viewModelScope.launch(dispatchers.io) {
            if (method == ShippingMethodType.Courier) {
                // Show loading indicator for DELIVERY only
                updateState {
                    copy(
                        isDialogLoading = true
                    )
                }
            }
            updateShippingMethod(method)?.let { fullCart ->
                updateState {
                    copy(shippingLoadingError = null, selectedShippingMethod = method)
                }
                updateState {
                    copy(
                        isDialogLoading = false
                    )
                }
                loadPrices(fullCart)

                if (method == ShippingMethodType.Courier) {
                    updateState {
                        copy(callback = false)
                    }
                    loadTimeTable()
                    estimateDeliveryTime()
                }
            }
        }

    // A department list passed in wins over the one in state. Callers that have just loaded
    // departments can apply them before state holds them, and showProgress false skips the dialog
    // spinner for automatic selections.
    fun onDepartmentSelected(
        department: AddressItem,
        showProgress: Boolean = true,
        selfGetAddresses: List<AddressItem>? = null
    ) {
        if (showProgress) updateState {
            copy(
                isDialogLoading = true
            )
        }
        viewModelScope.launch(dispatchers.io) {
            setDepartment(department, selfGetAddresses ?: currentStateValue.selfGetAddresses)
        }
    }

    // Ids not found among the loaded pickup points are ignored.
    fun onDepartmentSelectedById(id: String) {
        val item = currentStateValue.selfGetAddresses.firstOrNull { it.id == id } ?: return
        onDepartmentSelected(item)
    }

    // On success the pickup point is saved to preferences as the map-picker address, the list is
    // marked through selectById, and SelfGet is set. The update is joined before the estimate so
    // isAddressSelected sees the pickup choice. The estimate runs only when the cart has a
    // shipping address, while the time table always reloads. On failure the dialog spinner is
    // cleared, and that update is joined, before the error is handled.
    private suspend fun setDepartment(department: AddressItem, departments: List<AddressItem>) {
        val cityId = currentStateValue.selectedCityId ?: ""
        setDepartmentUseCase(
            currentStateValue.phone,
            currentStateValue.name,
            currentStateValue.name,
            department,
            currentStateValue.selectedCity ?: "",
            cityId
        ).suspendEither({ failure ->
            updateState { copy(isDialogLoading = false) }.join()
            handleStateError(failure)
        }) { model ->
            appPreferences.selectedAddress = department.toLocationPicker2SelectedAddress()

            logUnlimited("===CheckoutViewModel->setDepartment->address from prefs = ${Gson().toJson(appPreferences.selectedAddress)}")

            updateState {
                copy(
                    fullCart = model,
                    selfGetAddresses = departments.selectById(department.id),
                    isDialogLoading = false,
                    selectedShippingMethod = ShippingMethodType.SelfGet,
                    isSelfGetSelected = true
                )
            }.join()

            if (model?.getFirstShippingAddress() != null) {
                estimateDeliveryTime()
            }

            loadTimeTable()
        }
    }

    fun onNameChanged(name: String) {
        updateState {
            copy(
                name = name,
                nameError = false
            )
        }
    }

    // Waits for the new phone to be stored before deciding, so shouldValidatePhoneWithOtp checks
    // the new number. If it holds, an OTP is requested; otherwise any earlier send result is
    // cleared.
    fun onPhoneChanged(phone: String) {
        updateState {
            copy(
                phone = phone,
                phoneError = false
            )
        }.invokeOnCompletion {
            if (currentStateValue.shouldValidatePhoneWithOtp()) {
                requestOtp(phone)
            } else {
                updateState { copy(sendPhoneResult = null) }
            }
        }
    }

    fun onOtpCodeChanged(otp: String) {
        // Input shorter than 4 characters is ignored. From 4 characters on, every change triggers
        // validation using the hash from the last send, or an empty hash if nothing was sent.
        if (otp.length < 4) return
        val hash = currentStateValue.sendPhoneResult?.hash ?: ""
        validateOtp(hash, otp, currentStateValue.phone)
    }

    // Blocked while the countdown is above zero. A resend keeps the hash and other send fields,
    // replaces message, success and canShowResend, and restarts the countdown only on success.
    fun onResendOtp() {
        val otpTimer = currentStateValue.otpTimer
        if (otpTimer != null && otpTimer > 0) return
        viewModelScope.launch(dispatchers.io) {
            registrationRepository.resendCode(
                ResendSmsRequestModel(currentStateValue.sendPhoneResult?.hash ?: "")
            ).either({ handleStateError(it) }) { data ->
                updateState {
                    copy(sendPhoneResult = sendPhoneResult?.copy(message = data.message, success = data.success, canShowResend = data.canShowResend))
                }.invokeOnCompletion {
                    if (data.success) {
                        startOtpTimer(getOtpTimeout())
                    }
                }
            }
        }
    }

    // On failure the send result is cleared, so a later onOtpCodeChanged would use an empty hash.
    // On success the countdown starts only after the result is stored, so getOtpTimeout reads the
    // new resendTimeout.
    private fun requestOtp(phone: String) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isRequestOtpLoading = true) }
        registrationRepository
            .sendPhone(SendPhoneRequestModel(phone))
            .either({ failure ->
                updateState {
                    copy(
                        isRequestOtpLoading = false,
                        sendPhoneResult = null
                    )
                }
                handleStateError(failure)
            }) { result ->
                updateState {
                    copy(isRequestOtpLoading = false, sendPhoneResult = result)
                }.invokeOnCompletion {
                    startOtpTimer(getOtpTimeout())
                }
            }
    }

    private fun validateOtp(hash: String, otp: String, phone: String) =
        viewModelScope.launch(dispatchers.io) {
            updateState { copy(isValidateOtpLoading = true) }
            registrationRepository
                .validateOtp(ValidateSmsCodeRequestModel(hash, otp), phone)
                .either({ handleStateError(it) }, {
                    // An existing customer (isNew false) is logged in with its token, and nothing
                    // more happens when there is no token. A new customer is created with the same
                    // hash and empty names.
                    if (!it.isNew) {
                        it.customerToken?.let { token ->
                            updateCustomerData(token)
                        } ?: Unit
                    } else {
                        createCustomer(hash = hash)
                    }
                })
        }

    // Names default to empty strings because validateOtp passes only the hash. The returned token,
    // if any, goes through the same updateCustomerData path as a login.
    private fun createCustomer(firstName: String = "", lastName: String = "", hash: String) =
        viewModelScope.launch(dispatchers.io) {
            updateState { copy(isCreateCustomerLoading = true) }
            registrationRepository
                .createCustomer(
                    CustomerWithHashRequestModel(
                        hash,
                        CustomerProfileRequestModel(
                            firstName = firstName,
                            lastName = lastName
                        )
                    )
                )
                .either({ handleStateError(it) }) { model -> model.customerToken?.let(::updateCustomerData) ?: Unit }
        }

    // Turns a token into a logged-in cart. It clears the OTP results, marks the phone as validated
    // and refreshes isAuthorized from preferences. Name and phone come from the cart's first
    // shipping address when present, otherwise from state, and the time table then reloads.
    private fun updateCustomerData(
        token: CustomerTokenModel
    ) {
        updateCustomerDataUseCase(token).either({ handleStateError(it) }, { cart ->
            val fullCart = cart as CartModel
            updateState {
                copy(
                    fullCart = fullCart,
                    validateSmsCodeResult = null,
                    sendPhoneResult = null,
                    isAuthorized = appPreferences.isAuthenticated(),
                    isPhoneValidated = true,
                    phoneError = false,
                    name = fullCart.getFirstShippingAddress()?.firstname ?: currentStateValue.name,
                    phone = fullCart.getFirstShippingAddress()?.phone
                        ?: currentStateValue.phone
                )
            }
            loadTimeTable()
        })
    }

    private fun isOtpTimerStop(): Boolean {
        return currentStateValue.otpTimer == null
    }

    private fun getOtpTimeout(): Long {
        // In seconds; 30 when the send result has no resendTimeout.
        return (currentStateValue.sendPhoneResult?.resendTimeout ?: 30L)
    }

    // Counts down once per second. With delay 3, otpTimer goes to 3, 2 and 1 one second apart,
    // then to null after the last second, which unblocks onResendOtp. A delay of 0 or less sets
    // null at once.
    private fun startOtpTimer(delay: Long) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch(dispatchers.io) {
            for (secondsLeft in delay downTo 1) {
                updateState { copy(otpTimer = secondsLeft) }
                kotlinx.coroutines.delay(1000L)
            }
            updateState { copy(otpTimer = null) }
        }
    }

    // Reached through the debounced onCityInputChanged. The second argument is fixed at 0, and the
    // results replace the earlier suggestions.
    private fun getSettlementCity(q: String) = viewModelScope.launch(dispatchers.io) {
        getSettlementCityUseCase(q, 0).suspendEither(::handleStateError) { cities ->
            updateState {
                copy(
                    citySuggestions = cities
                )
            }
        }
    }

    fun onRegionSelected(city: RegionDataModel) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isRegionLoading = true, showProgress = true) }
        // The saved pickup and delivery addresses are dropped only when the region code actually
        // changes. The map-picker address is always cleared.
        if (appPreferences.currentRegionHeader != city.code) {
            appPreferences.selectedSelfGetAddress = null
            appPreferences.selectedDeliveryGetAddress = null
        }
        appPreferences.currentRegionHeader = city.code
        appPreferences.selectedRegionHeader = city.code
        // Stored as text; loadCartData parses it back with toIntOrNull.
        appPreferences.regionId = city.entityId.toString()
        appPreferences.selectedAddress = null

        // Resets the schedule, payment, cutlery and address lists so nothing from the previous
        // region survives. The full reload below fills them again, and loadCutlery refetches
        // because cutlery is now empty.
        updateState {
            copy(
                isRegionLoading = false,
                selectedDayIndex = 0,
                selectedTimeIndex = 0,
                savedAddresses = emptyList(),
                isSelfGetSelected = false,
                selectedShippingMethod = ShippingMethodType.Courier,
                isDeliverySelected = false,
                timeSlot = null,
                timeTable = null,
                selectedPaymentMethod = null,
                availablePayments = emptyList(),
                cutlery = emptyList(),
                minimumEstimatedTimeSlot = null,
                selfGetAddresses = emptyList()
            )
        }
        // The cart fetch is checked first; only on success is the region stored and the checkout
        // reloaded as non-initial.
        fetchCartUseCase().either({ handleStateError(it) }) {
            updateState { copy(selectedRegion = city) }
            loadCheckoutData()
        }
    }

    fun onCutleryAdd(index: Int) {
        // updateCutlery clamps the value, so adding at maxQty leaves the quantity unchanged.
        val cutlery = updateCutlery(index = index, change = +1)
        updateState { copy(cutlery = cutlery) }
    }

    fun onCutleryRemove(index: Int) {
        val cutlery = updateCutlery(index = index, change = -1)
        if (cutlery[index].qty < 0) return
        updateState { copy(cutlery = cutlery) }
    }

    // Returns a new list in which one item's quantity moves by change and is clamped to 0..maxQty.
    // With qty 2 and maxQty 3, +1 gives 3 and another +1 stays at 3; qty 0 with -1 stays at 0. An
    // index outside the list throws.
    private fun updateCutlery(index: Int, change: Int): List<CutleryItem> {
        val cutleryItem = currentStateValue.cutlery[index]
        val updatedItem = cutleryItem.copy(
            qty = (cutleryItem.qty + change).coerceIn(
                minimumValue = 0,
                maximumValue = cutleryItem.maxQty
            )
        )
        return currentStateValue.cutlery.updated(index, updatedItem)
    }

    // On failure only the error flag is set and the earlier regions stay. On success the flag is
    // cleared and the regions are set in two separate updates.
    fun fetchAllowedRegions() {
        viewModelScope.launch(dispatchers.io) {
            locationRepository.fetchAllowedRegions().either({
                updateState { copy(addressSearchError = true) }
            }) { regions ->
                updateState { copy(addressSearchError = false) }
                updateState { copy(allowedRegions = regions) }
            }
        }
    }

    // Works like fetchAllowedRegions, except that each search result is unwrapped through its data
    // field.
    fun onSearchRegion(query: String) = viewModelScope.launch(dispatchers.io) {
        locationRepository.findRegion(query).either({
            updateState { copy(addressSearchError = true) }
        }) { regions ->
            updateState { copy(addressSearchError = false) }
            updateState { copy(allowedRegions = regions.map { it.data }) }
        }
    }

    // Groups with no items are dropped, and each remaining group expands into its list of rows
    // through toCutleryItem. A null result gives an empty list.
    private fun loadCutlery() {
        if (currentStateValue.cutlery.isNotEmpty()) return
        getCutleryItemsUseCase().either(
            { handleStateError(it) },
            { cutleryItems ->
                val updatedCutlery = cutleryItems.orEmpty()
                    .filter { item -> item.items.isNotEmpty() }
                    .flatMap { item -> item.toCutleryItem() }

                updateState { copy(cutlery = updatedCutlery) }
            }
        )
    }

    // While the request runs, the selection and minimumEstimatedTimeSlot are cleared; after a
    // failure the selection stays null. On success analytics gets a copy of state with the new
    // cart and method before state itself is updated.
    fun onPaymentSelected(payment: PaymentMethodModel) =
        viewModelScope.launch(dispatchers.io) {
            updateState {
                copy(
                    selectedPaymentMethod = null,
                    isPaymentsLoading = true,
                    minimumEstimatedTimeSlot = null
                )
            }
            setPaymentMethodOnCartUseCase(payment.code.orEmpty()).either({ failure ->
                updateState { copy(isPaymentsLoading = false) }
                handleStateError(failure)
            }) { cart ->
                analyticsTool.addPaymentInfo(currentStateValue.copy(fullCart = cart, selectedPaymentMethod = payment))
                updateState {
                    copy(
                        fullCart = cart,
                        selectedPaymentMethod = payment,
                        isPaymentsLoading = false,
                        error = null
                    )
                }
            }
        }

    // Toggling either way always discards any entered change amount.
    fun onChangeChecked(checked: Boolean) {
        updateState {
            copy(
                needChange = checked,
                changeAmount = null
            )
        }
    }

    // Zero cancels the bonuses; any other value is applied as a BigDecimal built from the Double's
    // string form, so 12.5 stays exactly 12.5. On success the cart reloads before isBonusLoading
    // is cleared. On failure the error is handled, and the flag is cleared afterwards as well.
    fun onApplyBonuses(value: Double) = viewModelScope.launch(dispatchers.io) {
        updateState {
            copy(
                isBonusLoading = true,
                bonusInputDialogValue = value
            )
        }
        if (value == 0.0) {
            cancelBonusUseCase()
        } else {
            val bigDecimal = BigDecimal(value.toString())
            setBonusUseCase(bigDecimal)
        }.suspendEither({
            handleStateError(it)
        }, {
            loadCartData()
        })

        updateState {
            copy(
                isBonusLoading = false
            )
        }
    }

    fun onChangeValueUpdated(value: String?) {
        // Text that is null or not a plain number, such as "12,5", stores null.
        val amountCorrectValue = value?.toBigDecimalOrNull()
        updateState {
            copy(
                changeAmount = amountCorrectValue
            )
        }
    }

    fun onCommentChanged(comment: String) {
        updateState {
            copy(
                orderComment = comment
            )
        }
    }

    fun onCourierCommentChanged(comment: String) {
        updateState {
            copy(
                courierComment = comment
            )
        }
    }

    // Drops the courier address and the delivery flag; the pickup selection and the cart are
    // untouched.
    fun onChooseNewAddress() {
        updateState {
            copy(
                isDeliverySelected = false,
                showProgress = false,
                isAddressesLoading = false,
                deliveryAddressDetails = null
            )
        }
    }

    // All three must match: house, apartment and coordinates, each found in its attribute list.
    private fun isAddressAttributesSame(
        addressAttr1: List<Pair<String, String>>,
        addressAttr2: List<Pair<String, String>>
    ): Boolean {
        val addressSame = addressAttr1.findHouse() == addressAttr2.findHouse()
        val aptSame = addressAttr1.findApt() == addressAttr2.findApt()
        val latLngSame = addressAttr1.findLatLng() == addressAttr2.findLatLng()
        return addressSame && aptSame && latLngSame
    }

    // Picks the starting address. An existing non-empty courier address on the cart comes first.
    // Next, a mono-kitchen region with a map-picker address and no choice yet applies that
    // address. After that a default saved address forces pickup or delivery, and a pickup cart
    // without a default loads departments. Otherwise the lists are refreshed and the cart is
    // fetched again.
    private fun loadAddresses(
        fullCart: CartModel,
        updateSelfGetDepartments: Boolean = false
    ) {
        val isSelfGet = fullCart.isSelfGetShipping()

        // Read before this pass makes any update, so it reflects what the user had chosen when the
        // cart arrived.
        val didUserNotSelectAddressYet =
            currentStateValue.deliveryAddressDetails == null && currentStateValue.findSelectedSelfGetAddress() == null

        var sortedAddresses: List<AddressItem>? = null
        // Saved addresses are fetched only for logged-in users, for the cart's city.
        // sortedAddresses keeps the mapped, filtered items, while savedAddresses keeps the raw
        // models that updateDeliveryAddressState needs to rebuild full details.
        val savedAddresses = if (appPreferences.isAuthenticated()) {
            getCustomerAddressesUseCase(
                fullCart.getFirstShippingAddress()?.cityId
            ).getRightOrNull().also { sortedAddresses = mapSavedAddress(it) }
        } else {
            null
        }
        // A default address forces only the method that matches its type; with no default neither
        // flag is set.
        val defaultAddress = sortedAddresses?.find { it.isDefault }
        val forceSelfGet =
            didUserNotSelectAddressYet && defaultAddress != null && defaultAddress.isSelfGet
        val forceDelivery =
            didUserNotSelectAddressYet && defaultAddress != null && !defaultAddress.isSelfGet

        val isMonoKitchen = appPreferences.currentRegionType == RegionType.MonoKitchen
        val isAbleToLoadNewAddress = appPreferences.selectedAddress != null

        var cartAddress = fullCart.getFirstShippingAddress()?.toAddressDetailsItem()

        if (cartAddress != null && !cartAddress.isEmpty && !isSelfGet) {
            // A cart address with no shipping method gets Courier set first, and the address is
            // read again from the returned cart; if that call fails, cartAddress becomes null.
            if (fullCart.getFirstShippingAddress()?.selectedShippingMethod == null) {
                logUnlimited("===CheckoutViewModel->->updateShippingMethod3")
                cartAddress =
                    updateShippingMethod(ShippingMethodType.Courier)?.getFirstShippingAddress()
                        ?.toAddressDetailsItem()
            }
            // The estimate waits for this update so that isAddressSelected sees the cart address.
            updateState {
                logUnlimited("===CheckoutViewModel->loadAddresses->savedAddresses = ${checkAvailableDeliveryMethod(sortedAddresses)}")
                copy(
                    isAddressesLoading = false,
                    isDeliverySelected = true,
                    savedAddresses = checkAvailableDeliveryMethod(sortedAddresses),
                    deliveryAddressDetails = cartAddress
                )
            }.invokeOnCompletion { estimateDeliveryTime() }
            loadTimeTable()
        } else if (isMonoKitchen && isAbleToLoadNewAddress && didUserNotSelectAddressYet) {
            logUnlimited("===CheckoutViewModel->loadAddresses->forceSelfGet = $forceSelfGet forceDelivery = $forceDelivery")
            val savedAddress = if (!isSelfGet) appPreferences.selectedAddress else null
            // A courier cart whose stored map-picker address is a pickup gets a new selection
            // built around the region id, or a fixed fallback id, as the restaurant. Every other
            // case applies the stored address, which was checked to be non-null above.
            if (savedAddress != null && savedAddress.isSelfGet) {
                val restaurantId = appPreferences.regionId ?: "51"

                updateMonoKitchenAddressState(
                    sortedAddresses, LocationPicker2SelectedAddress(
                        false,
                        "",
                        "",
                        "",
                        restaurantId,
                        null,
                        null,
                        null
                    )
                )
            } else {
                updateMonoKitchenAddressState(
                    sortedAddresses,
                    requireNotNull(appPreferences.selectedAddress)
                )
            }
        } else if (forceSelfGet) {
            updateSelfGetAddressState(
                updateSelfGetDepartments,
                didUserNotSelectAddressYet,
                fullCart,
                sortedAddresses,
                defaultAddress
            )
        } else if (forceDelivery) {
            updateDeliveryAddressState(
                fullCart.getFirstShippingAddress()?.selectedShippingMethod?.type == ShippingMethodType.Courier,
                didUserNotSelectAddressYet,
                defaultAddress,
                savedAddresses,
                sortedAddresses
            )
        } else if (defaultAddress == null && isSelfGet) {
            // Unlike the forced-pickup branch, this one also reloads the time table.
            updateSelfGetAddressState(
                updateSelfGetDepartments,
                didUserNotSelectAddressYet,
                fullCart,
                sortedAddresses,
                defaultAddress
            )
            loadTimeTable()
        } else {
            // Nothing is forced here. Pickup selections are cleared and saved addresses refreshed,
            // and once that update lands the cart is fetched again without a callback, so the
            // fetch does not lead back into loadAddresses.
            val resetSelfGetAddresses = resetSelected(currentStateValue.selfGetAddresses)
            loadTimeTable()
            updateState {
                copy(
                    savedAddresses = checkAvailableDeliveryMethod(sortedAddresses),
                    selfGetAddresses = resetSelfGetAddresses
                )
            }.invokeOnCompletion {
                viewModelScope.launch(dispatchers.io) {
                    loadCartData()
                }
            }
        }
        // Set on every path, after whichever branch ran.
        updateState {
            copy(
                isMonoKitchenLoaded = true
            )
        }
    }

    // With no prior choice, the default saved address is rebuilt from its raw model and the
    // current courier comment is put on the copy kept in state. Courier is set on the cart if it
    // was not set already, and the rebuilt raw address is sent to the cart. With a prior choice,
    // the current address is kept. In both cases state switches to Courier, takes courierComment
    // from the resulting address and then runs the estimate.
    private fun updateDeliveryAddressState(
        isDeliverySelectedOnCart: Boolean,
        addressNotSelected: Boolean,
        defaultAddress: AddressItem?,
        rawSavedAddresses: List<CustomerAddressModel>?,
        savedAddresses: List<AddressItem>?
    ) {
        var newAddress: AddressDetailsItem? = null
        if (addressNotSelected) {
            if (defaultAddress != null) {
                val rawDefaultAddress =
                    rawSavedAddresses?.find { it.id.toString() == defaultAddress.id }
                newAddress = rawDefaultAddress?.toAddressDetailsItem()
                if (currentStateValue.courierComment.isNotEmpty()) {
                    newAddress = newAddress?.copy(comment = currentStateValue.courierComment)
                }
                if (!isDeliverySelectedOnCart) {
                    logUnlimited("===CheckoutViewModel->->updateShippingMethod5")
                    updateShippingMethod(ShippingMethodType.Courier)?.let { fullCart ->
                        loadPrices(fullCart)
                    }
                }
                rawDefaultAddress?.toAddressDetailsItem()?.let { addressToSet ->
                    setDeliveryAddress(addressToSet)
                }
            }
        } else {
            newAddress = currentStateValue.deliveryAddressDetails
        }
        updateState {
            logUnlimited("===CheckoutViewModel->updateDeliveryAddressState->savedAddresses = ${checkAvailableDeliveryMethod(savedAddresses)}")
            copy(
                isAddressesLoading = false,
                savedAddresses = checkAvailableDeliveryMethod(savedAddresses),
                selectedShippingMethod = ShippingMethodType.Courier,
                deliveryAddressDetails = newAddress,
                courierComment = newAddress?.comment ?: ""
            )
        }.invokeOnCompletion {
            estimateDeliveryTime()
        }
    }

    // Applies a map-picker selection, and the shipping method follows its isSelfGet flag and is
    // set on the cart first. A courier selection is split into street and house parts and sent
    // with replaceCustomAttributes true. A pickup selection looks up its department by
    // restaurantId, loading departments if state has none, and selects it without the dialog
    // spinner; an unknown id selects nothing.
    private fun updateMonoKitchenAddressState(
        savedAddresses: List<AddressItem>?,
        selectedAddress: LocationPicker2SelectedAddress
    ) {
        val forcedShippingMethod =
            if (selectedAddress.isSelfGet) {
                ShippingMethodType.SelfGet
            } else {
                ShippingMethodType.Courier
            }
        logUnlimited("===CheckoutViewModel->->updateShippingMethod6 = $forcedShippingMethod")
        updateShippingMethod(forcedShippingMethod)?.let { fullCart ->
            loadPrices(fullCart)
        }

        val deliveryAddress = if (!selectedAddress.isSelfGet) {
            AddressDetailsItem(
                selectedAddress.address.getStreetPart(),
                selectedAddress.address.getHousePart(),
                "",
                "",
                "",
                location = selectedAddress.location,
                deliveryZoneCode = selectedAddress.deliveryZoneCode,
                comment = selectedAddress.comment,
                fullAddress = selectedAddress.address,
                isManualEnter = selectedAddress.isManual
            )
        } else {
            null
        }
        if (forcedShippingMethod == ShippingMethodType.SelfGet) {
            val departments = currentStateValue.selfGetAddresses.ifEmpty {
                loadShippingDepartments() ?: emptyList()
            }
            departments.find { it.id == selectedAddress.restaurantId.toString() }?.let {
                onDepartmentSelected(
                    it,
                    showProgress = false,
                    selfGetAddresses = departments
                )
            }
        } else if (deliveryAddress != null) {
            setDeliveryAddress(deliveryAddress, true)
        }

        // The picker's comment becomes the courier comment, or an empty string when it has none.
        val courierComment = selectedAddress.comment ?: ""
        updateState {
            logUnlimited("===CheckoutViewModel->updateMonoKitchenAddressState->savedAddresses = ${checkAvailableDeliveryMethod(savedAddresses)}")
            copy(
                isAddressesLoading = false,
                selectedShippingMethod = forcedShippingMethod,
                courierComment = courierComment,
                isMonoKitchen = true,
                savedAddresses = checkAvailableDeliveryMethod(savedAddresses),
                deliveryAddressDetails = deliveryAddress
            )
        }.invokeOnCompletion {
            estimateDeliveryTime()
        }
    }

    // Reloads departments and records which one is selected: the map-picker restaurantId comes
    // first, then the item already flagged as selected. A failed load leaves an empty list, since
    // loadShippingDepartments returns one on error.
    fun updateSelfGetAddresses() = viewModelScope.launch(dispatchers.io) {
        val departments = loadShippingDepartments()
        val updatedSelectedDepartmentId =
            appPreferences.selectedAddress?.restaurantId?.toString()
                ?: currentStateValue.selfGetAddresses.find { item -> item.isSelected }?.id
        updateState {
            copy(
                selfGetAddressId = updatedSelectedDepartmentId,
                selfGetAddresses = departments ?: emptyList(),
                isDialogLoading = false
            )
        }
    }

    // Departments are loaded only when state has none or a refresh is asked for; otherwise
    // departments is null. The dialog spinner is on for the whole method.
    private fun updateSelfGetAddressState(
        updateSelfGetDepartments: Boolean,
        addressNotSelected: Boolean,
        fullCart: CartModel,
        savedAddresses: List<AddressItem>?,
        defaultAddress: AddressItem?
    ) {
        updateState { copy(isDialogLoading = true) }

        val departments =
            if (currentStateValue.selfGetAddresses.isEmpty() || updateSelfGetDepartments) {
                loadShippingDepartments()
            } else {
                null
            }
        if (addressNotSelected) {
            // A pickup default is applied only when pickup is available. Without such a default,
            // SelfGet is still set and the list is replaced by the loaded departments, or by an
            // empty list when none were loaded.
            if (defaultAddress != null && defaultAddress.isSelfGet) {
                if (currentStateValue.isSelfGetAvailable) {
                    logUnlimited("===CheckoutViewModel->->updateShippingMethod7")
                    updateShippingMethod(ShippingMethodType.SelfGet)?.let { fullCart ->
                        loadPrices(fullCart)
                    }
                    // departments may be null here, and onDepartmentSelected then falls back to
                    // the list in state.
                    onDepartmentSelected(defaultAddress, false, departments)
                }
            } else {
                logUnlimited("===CheckoutViewModel->->updateShippingMethod8")
                updateShippingMethod(ShippingMethodType.SelfGet)?.let { fullCart ->
                    loadPrices(fullCart)
                }
                updateState { copy(selfGetAddresses = departments ?: emptyList()) }
            }
            updateState {
                logUnlimited("===CheckoutViewModel->updateSelfGetAddressState->savedAddresses 1 = ${checkAvailableDeliveryMethod(savedAddresses)}")
                copy(
                    isAddressesLoading = false,
                    savedAddresses = checkAvailableDeliveryMethod(savedAddresses)
                )
            }
        } else {
            // With an earlier choice, the list is replaced only when a refresh was asked for.
            val newAddresses = if (updateSelfGetDepartments) {
                departments ?: emptyList()
            } else {
                currentStateValue.selfGetAddresses
            }
            updateState {
                logUnlimited("===CheckoutViewModel->updateSelfGetAddressState->savedAddresses 2 = ${checkAvailableDeliveryMethod(savedAddresses)}")
                copy(
                    isAddressesLoading = false,
                    savedAddresses = checkAvailableDeliveryMethod(savedAddresses),
                    selfGetAddresses = newAddresses
                )
            }
        }
        updateState {
            copy(
                isDialogLoading = false
            )
        }
    }

    // Returns an empty list after reporting a failure, and null only when the call succeeds with
    // no data; most callers turn null into an empty list.
    private fun loadShippingDepartments(): List<AddressItem>? {
        val departmentsEither = checkoutRepository.getShippingDepartmentsSelfGet()
        departmentsEither.getLeftOrNull()?.let {
            handleStateError(it)
            return emptyList()
        }

        return departmentsEither.getRightOrNull()?.map {
            it.toAddressItem()
        }
    }

    // Maps each raw address with its defaultShipping flag, then filters by the shipping methods
    // available; a null input gives an empty list.
    private fun mapSavedAddress(addresses: List<CustomerAddressModel>?): List<AddressItem> {
        return checkAvailableDeliveryMethod(addresses?.map {
            it.toAddressItem(it.defaultShipping)
        })
    }

    // Keeps only the address kinds the cart supports, using the availability flags in state. Both
    // flags true keeps everything, one true keeps only courier or only pickup items, and neither
    // keeps nothing. The result depends on loadCartData having stored those flags.
    private fun checkAvailableDeliveryMethod(list: List<AddressItem>?): List<AddressItem> {
        if (list == null) return emptyList()
        return when {
            currentStateValue.isDeliveryAvailable && currentStateValue.isSelfGetAvailable -> {
                list
            }

            currentStateValue.isDeliveryAvailable && !currentStateValue.isSelfGetAvailable -> {
                list.filter { !it.isSelfGet }
            }

            !currentStateValue.isDeliveryAvailable && currentStateValue.isSelfGetAvailable -> {
                list.filter { it.isSelfGet }
            }

            else -> {
                emptyList()
            }
        }
    }

    // Stores the response's daysConfig as the time table. isNowAvailable keeps its old value when
    // the response or its flag is null. Many paths call this, each in its own coroutine, so
    // responses can arrive in any order.
    fun loadTimeTable() = viewModelScope.launch(dispatchers.io) {
        checkoutRepository
            .estimateDeliveryTime()
            .either({ handleStateError(it) }) { timeTable ->
                updateState { copy(timeTable = timeTable?.daysConfig, isNowAvailable = timeTable?.isAvailable ?: isNowAvailable) }
            }
    }

    // Stores a cart returned by a shipping change, clears the loading and shipping-error flags and
    // marks the address step as done.
    private fun loadPrices(fullCart: CartModel) {
        updateState {
            copy(
                fullCart = fullCart,
                shippingLoadingError = null,
                isDialogLoading = false,
                showProgress = false,
                isAddressesLoading = false,
                isCartLoading = false,
                isMonoKitchenLoaded = true
            )
        }
    }

    // A failure only leaves no popup; it is not passed to handleStateError.
    private fun getInfoPopup() = viewModelScope.launch(dispatchers.io) {
        cartRepository
            .getInfoPopup()
            .either(
                { updateState { copy(infoPopup = null) } },
                { popup -> updateState { copy(infoPopup = popup.infoPopup) } }
            )
    }

    // Saves the flag that init checks, so later view models skip the popup fetch.
    fun updateInfoPopupShown() {
        appPreferences.isInfoPopupShown = true
    }

    // Unlike onApplyBonuses(0.0), this does not reload the cart; on success it only resets the
    // bonus fields in state.
    fun cancelBonuses() = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isBonusLoading = true) }
        cancelBonusUseCase().suspendEither({ failure ->
            updateState { copy(isBonusLoading = false) }
            handleStateError(failure)
        }) {
            updateState {
                copy(
                    bonusInputDialogValue = 0.0,
                    bonusDiscountAmount = null,
                    isBonusLoading = false
                )
            }
        }
    }

    // Asks the server to reject the payment and restore the quote for the placed order. callback
    // runs on both outcomes, after the loading flags are cleared. On success the web view lock is
    // released and the checkout reloads as non-initial.
    fun restoreCart(callback: (() -> Unit)? = null) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true, isPlaceOrderLoading = true) }
        val orderId = currentStateValue.order?.number ?: return@launch
        checkoutRepository
            .rejectVelvetecPaymentAndRestoreQuote(orderId)
            .suspendEither(
                { failure ->
                    updateState {
                        copy(
                            showProgress = false,
                            isPlaceOrderLoading = false
                        )
                    }
                    handleStateError(failure)
                    callback?.invoke()
                },
                {
                    updateState { copy(showProgress = false, isPlaceOrderLoading = false) }
                    liqPayWebViewLocked = false
                    callback?.invoke()
                    loadCheckoutData()
                }
            )
    }

    // Loads departments only when state has none; a non-empty list is reused.
    fun onOpenSelfGetAddressesDialog() {
        if (currentStateValue.selfGetAddresses.isNotEmpty()) return
        viewModelScope.launch(dispatchers.io) {
            val departments = loadShippingDepartments()
            updateState {
                copy(
                    selfGetAddresses = departments ?: emptyList()
                )
            }
        }
    }

    // Launched and not awaited; the result is ignored.
    fun trackCheckoutEnter() {
        viewModelScope.launch(dispatchers.io) { checkoutRepository.trackCheckoutEnter() }
    }

    fun trackCheckoutExit() {
        viewModelScope.launch(dispatchers.io) { checkoutRepository.trackCheckoutExit() }
    }

    // Built from the map-picker address, unlike getAddressFromPrefs, which reads the per-method
    // saved slots and also passes restaurantId. The positional fields between house and location
    // are filled with empty strings and false.
    fun getPureAddressFromPrefs() = appPreferences.selectedAddress?.let {
        AddressDetailsItem(
            it.street,
            it.house,
            "",
            "",
            "",
            "",
            false,
            false,
            it.location,
            it.deliveryZoneCode,
            it.comment,
            it.address,
            it.isManual,
            false
        )
    }

    // Null when there is no matching saved address for that method.
    fun deliveryZoneFromPreferences(isSelfGet : Boolean): String?  = getAddressFromPrefs(isSelfGet)?.deliveryZoneCode

    // Reads the pickup or courier slot by isSelfGet and returns null when it is empty or when its
    // own isSelfGet flag disagrees. A pickup entry stored in the courier slot is therefore never
    // returned as a delivery address.
    fun getAddressFromPrefs(isSelfGet : Boolean): AddressDetailsItem? {
        val savedAddress = if (isSelfGet) appPreferences.selectedSelfGetAddress else appPreferences.selectedDeliveryGetAddress
        savedAddress ?: return null
        if (savedAddress.isSelfGet != isSelfGet) return null
        return AddressDetailsItem(
            savedAddress.street,
            savedAddress.house,
            "",
            "",
            "",
            "",
            false,
            false,
            savedAddress.location,
            savedAddress.deliveryZoneCode,
            savedAddress.comment,
            savedAddress.address,
            savedAddress.isManual,
            false,
            savedAddress.restaurantId
        )
    }

    fun setNewAddressToPrefs(address: LocationPicker2SelectedAddress) {
        appPreferences.selectedAddress = address
    }

    // Only the courier slot is cleared; the pickup slot and the map-picker address stay.
    fun clearDeliveryAddressPrefs() {
        appPreferences.selectedDeliveryGetAddress = null
    }

    // Moves the add state from Loading to Loaded and then, 100 ms later, back to Initial. The cart
    // reload finishes before Loaded is set, and a failure goes to handleStateError.
    fun addRecommendedProductsToCart(products: List<RecommendedProduct>) =
        viewModelScope.launch(dispatchers.io) {
            updateState { copy(recommendedAddToCartViewState = Loading()) }
            addRecommendedProductsToCartUseCase(products).suspendEither(
                ::handleStateError,
                {
                    loadCartData()
                    updateState {
                        copy(
                            recommendedAddToCartViewState = Loaded(data = Unit)
                        )
                    }
                    delay(100)
                    updateState {
                        copy(
                            recommendedAddToCartViewState = Initial()
                        )
                    }
                }
            )

        }
}
