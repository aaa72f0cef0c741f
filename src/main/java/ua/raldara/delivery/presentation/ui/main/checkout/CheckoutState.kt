/*
 * Holds the whole checkout screen state as one immutable value: the delivery or self-pickup choice
 * and addresses, time slots, payment and promo code, contact data with its one-time-code check,
 * price totals, the order result and a separate loading flag for each request. Every property has
 * a default, so CheckoutState() with no arguments is a complete starting state, and each change
 * produces a new instance through the generated copy(). Because it is a data class, equality
 * compares every property, so two states are equal only when all fields match.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import java.math.BigDecimal
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.data.network.models.InfoPopupNetworkModel
import ua.raldara.delivery.presentation.model.auth.PhoneCheckResultModel
import ua.raldara.delivery.presentation.model.ValidationCodeModel
import ua.raldara.delivery.presentation.model.cart.BonusModel
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.DiscountModel
import ua.raldara.delivery.presentation.model.cart.PaymentMethodModel
import ua.raldara.delivery.presentation.model.cart.ShippingMethodType
import ua.raldara.delivery.presentation.model.checkout.BonusType
import ua.raldara.delivery.presentation.model.checkout.DayConfigModel
import ua.raldara.delivery.presentation.model.checkout.GiftData
import ua.raldara.delivery.presentation.model.checkout.OrderInformationModel
import ua.raldara.delivery.presentation.model.checkout.OrderModel
import ua.raldara.delivery.presentation.model.checkout.ShippingSettlementModel
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.tools.location.LatLng

/**
 * Most loading flags start false, but isAddressesLoading starts true, so addresses count as
 * loading before any request begins. showDeliveryTabs, isSelfGetAvailable, isNowAvailable,
 * isDeliveryAvailable and needChange also start true. selectedDayIndex and selectedTimeIndex start
 * at -1, which is outside any list index, so no day or time is selected until one is set. Prices,
 * discounts, shipping and package amounts are kept as strings, while possibleBonuses and
 * changeAmount are BigDecimal. copy() is shallow, so applyPromocodeViewState holds the same
 * MutableViewState object across copies unless a new one is passed in.
 */
data class CheckoutState(
    val showProgress: Boolean = false,
    val isAuthorized: Boolean = false,

    val showDeliveryTabs: Boolean = true,
    val isAddressRequestFinished: Boolean = false,
    val isSelfGetAvailable: Boolean = true,
    val savedAddresses: List<AddressItem> = emptyList(),
    val selfGetAddresses: List<AddressItem> = emptyList(),
    val selectedDeliveryTimeType: DeliveryTimeType = DeliveryTimeType.Now,

    val timeTable: List<DayConfigModel>? = null,
    val isTimeRequestFinished: Boolean = false,
    val selectedDayIndex: Int = -1,
    val selectedTimeIndex: Int = -1,
    val callback: Boolean = false,

    val isCutleryRequestFinished: Boolean = false,
    val cutlery: List<CutleryItem> = emptyList(),

    val deliveryAddressDetails: AddressDetailsItem? = null,

    val citySuggestions: List<ShippingSettlementModel>? = null,
    val selectedCity: String? = null,
    val selectedCityId: String? = null,

    val isPaymentRequestFinished: Boolean = false,
    val availablePayments: List<PaymentMethodModel>? = null,
    val selectedPaymentMethod: PaymentMethodModel? = null,
    val appliedCoupon: String? = null,
    val promoCodeError: Boolean? = null,
    val promoCodeMessage: String? = null,

    val appliedPromoCodeType: BonusType? = null,

    val name: String = "",
    val phone: String = "",

    val totalPrice: String = "",
    val subtotalPrice: String = "",

    val discounts: List<DiscountModel>? = null,
    val bonusDiscountAmount: String? = null,
    val packageAmount: String? = null,
    val isPackageAdded: Boolean = false,

    val shippingAmount: String? = null,
    val selectedShippingMethod: ShippingMethodType = ShippingMethodType.Courier,

    val order: OrderModel? = null,
    val orderPayment: OrderInformationModel? = null,
    val orderPayed: Boolean = false,
    val orderComment: String = "",
    val courierComment: String = "",
    val bonuses: BonusModel? = null,
    val possibleBonuses: BigDecimal? = null,

    val hasErrors: Boolean = false,

    val productsCount: Int = 0,
    val cartItems: List<CartItemModel>? = null,

    val allowedRegions: List<RegionDataModel>? = null,
    val selectedRegion: RegionDataModel? = null,
    val regionCenter: LatLng? = null,

    val needChange: Boolean = true,
    val changeAmount: BigDecimal? = null,

    val otpTimer: Long? = null,
    val sendPhoneResult: PhoneCheckResultModel? = null,
    val isPhoneValidated: Boolean? = null,
    val isOtpError: Boolean = false,

    val estimatedDeliveryTime: Int? = null,
    val deliveryTimeEstimated: Boolean = false,

    val infoPopup: InfoPopupNetworkModel? = null,

    val isNowAvailable: Boolean = true,
    val isDeliveryAvailable: Boolean = true,
    val giftData: GiftData? = null,
    val savedAddressLocked: Boolean = false,

    val error: Failure? = null,
    val fullCart: CartModel? = null,
    val shippingLoadingError: String? = null,
    val isPlaceOrderLoading: Boolean = false,
    val isCartLoading: Boolean = false,
    val isAddressesLoading: Boolean = true,
    val isDialogLoading: Boolean = false,
    val isBonusLoading: Boolean = false,
    val isPaymentsLoading: Boolean = false,
    val isRegionLoading: Boolean = false,
    val isRequestOtpLoading: Boolean = false,
    val isValidateOtpLoading: Boolean = false,
    val isCreateCustomerLoading: Boolean = false,
    val isAvailablePaymentsLoaded: Boolean = false,
    val isMonoKitchen: Boolean = false,
    val isMonoKitchenLoaded: Boolean = false,
    val isDeliverySelected: Boolean = false,
    val isSelfGetSelected: Boolean = false,
    val selfGetAddressId: String? = null,
    val nameError: Boolean = false,
    val phoneError: Boolean = false,
    val validateSmsCodeResult: ValidationCodeModel? = null,
    val bonusInputDialogValue: Double = 0.0,
    val isPaymentSuccess: Boolean = false,
    val isPaymentFailed: Boolean = false,
    val addressSearchError: Boolean = false,
    val timeSlot: String? = null,
    val minimumEstimatedTimeSlot: String? = null,
    val applyPromocodeViewState: MutableViewState<Boolean> = MutableViewState(),
    val recommendedAddToCartViewState: ViewState<Unit> = Initial(),
)
