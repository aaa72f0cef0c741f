/*
 * Derives checkout screen decisions and display strings from CheckoutState and its address models.
 * It covers the chosen day and interval, whether required fields and an address are filled, OTP
 * and promo status, and formatted address, date and delivery time text. Pickup selection is kept
 * as an isSelected flag on each AddressItem: selectById and makeSelectedAndDefault rewrite it, and
 * findSelectedSelfGetAddress reads it. The getAttributes overloads turn the chosen pickup point or
 * courier address into CustomAttributeNetworkModel lists that carry the city id. ShippingMethod is
 * true for pickup and false for courier.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.content.Context
import java.util.Locale
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.isValidUaPhoneLength
import ua.raldara.delivery.data.network.models.checkout.CustomAttributeNetworkModel
import ua.raldara.delivery.presentation.model.cart.ShippingMethodType
import ua.raldara.delivery.presentation.model.checkout.BonusType
import ua.raldara.delivery.presentation.model.checkout.DayConfigModel
import ua.raldara.delivery.tools.DateTool
import ua.raldara.delivery.tools.payment.isSelected

/**
 * Joins only the non-empty parts, so street "Main" with house "5" gives "Main, 5", and street
 * "Main" with an empty house gives "Main".
 */
fun AddressDetailsItem.format(): String {
    val result = listOf(street, house)
        .filter { it.isNotEmpty() }
        .joinToString(", ")

    // When street and house are both empty, the joined text is blank, so fullAddress is used
    // instead, or "" if that is null.
    return result.ifBlank { fullAddress.orEmpty() }
}

fun CheckoutState.isPaymentMethodSelected(): Boolean =
    selectedPaymentMethod?.isSelected == true

/**
 * getOrNull turns an out-of-range selectedDayIndex into null instead of throwing;
 * selectedTimeInterval relies on the same behaviour for selectedTimeIndex.
 */
val CheckoutState.selectedDayConfig: DayConfigModel?
    get() = timeTable?.getOrNull(selectedDayIndex)

val CheckoutState.selectedTimeInterval: String?
    get() = selectedDayConfig?.intervals?.getOrNull(selectedTimeIndex)

/**
 * Gives an empty list when there are no courier details; a null city id is sent as "".
 */
fun CheckoutState.getAddressAttributes(): List<CustomAttributeNetworkModel> =
    deliveryAddressDetails?.getAttributes(cityId = selectedCityId.orEmpty()).orEmpty()

fun CheckoutState.getDepartmentAttributes(): List<CustomAttributeNetworkModel> =
    findSelectedSelfGetAddress()?.getAttributes(cityId = selectedCityId.orEmpty()).orEmpty()

/**
 * OTP is needed only when the phone has a valid length and the user is not authorized.
 */
fun CheckoutState.shouldValidatePhoneWithOtp(): Boolean =
    phone.isValidUaPhoneLength() && !isAuthorized

fun CheckoutState.isOtpResultSuccess(): Boolean =
    sendPhoneResult?.success == true

fun CheckoutState.getOtpResultError(): String? =
    sendPhoneResult?.takeIf { !it.success }?.message

/**
 * The amount is compared as text, so only null or the exact string "0" counts as no bonus.
 */
fun CheckoutState.isBonusesApplied(): Boolean =
    bonusDiscountAmount != null && bonusDiscountAmount != "0"

fun CheckoutState.isAppliedPromoBonusType(): Boolean =
    appliedPromoCodeType == BonusType.Bonus

fun CheckoutState.isAppliedPromoDiscountType(): Boolean =
    appliedPromoCodeType == BonusType.Discount

/**
 * A whitespace-only name or phone counts as empty. The address counts as filled only for SelfGet
 * with a selected pickup point, or for Courier with address details.
 */
fun CheckoutState.hasEmptyFields(): Boolean =
    name.trim().isEmpty() ||
            phone.trim().isEmpty() ||
            selectedCity.isNullOrEmpty() ||
            selectedPaymentMethod?.code.isNullOrEmpty() ||
            !(isSelfGetAddressSelected() || isCourierAddressSelected())

private fun CheckoutState.isCourierAddressSelected() =
    selectedShippingMethod == ShippingMethodType.Courier && deliveryAddressDetails != null

private fun CheckoutState.isSelfGetAddressSelected() =
    selectedShippingMethod == ShippingMethodType.SelfGet &&
            selfGetAddresses.any { it.isSelected }

fun CheckoutState.findSelectedSelfGetAddress(): AddressItem? =
    selfGetAddresses.firstOrNull { it.isSelected }

/**
 * Gives -1 when no item's id matches.
 */
fun List<AddressItem>.indexOfSelected(selectedId: String?): Int =
    indexOfFirst { it.id == selectedId }

/**
 * Every item whose id matches is marked selected and all others are cleared, so an id that matches
 * nothing deselects the whole list.
 */
fun List<AddressItem>.selectById(selectedId: String?): List<AddressItem> {
    return map { it.copy(isSelected = it.id == selectedId) }
}

/**
 * An index outside the list clears both flags on every item.
 */
fun List<AddressItem>.makeSelectedAndDefault(selectedIndex: Int): List<AddressItem> {
    return mapIndexed { index, addr ->
        if (index == selectedIndex) addr.copy(isSelected = true, isDefault = true)
        else addr.copy(isSelected = false, isDefault = false)
    }
}

fun AddressItem.getAttributes(
    cityId: String
): List<CustomAttributeNetworkModel> = listOf(
    CustomAttributeNetworkModel.SelfGetDepartment(address),
    CustomAttributeNetworkModel.SelfGetDepartmentId(id),
    CustomAttributeNetworkModel.CityId(cityId),
    CustomAttributeNetworkModel.ShippingMethod(true)
)

/**
 * A missing title, zone code, comment or location is sent as "".
 */
fun AddressDetailsItem.getAttributes(
    cityId: String,
    title: String? = null
): List<CustomAttributeNetworkModel> = listOf(
    CustomAttributeNetworkModel.CourierTitle(title ?: ""),
    CustomAttributeNetworkModel.CourierEntrance(entrance),
    CustomAttributeNetworkModel.CourierIsIntercomNotExist(noIntercomCode),
    CustomAttributeNetworkModel.CourierApartment(apt),
    CustomAttributeNetworkModel.CourierFloor(floor),
    CustomAttributeNetworkModel.CourierAddress(getCourierAddress()),
    CustomAttributeNetworkModel.CourierIntercomCode(intercomCode),
    CustomAttributeNetworkModel.CityId(cityId),
    CustomAttributeNetworkModel.DeliveryZoneCode(deliveryZoneCode ?: ""),
    CustomAttributeNetworkModel.CourierAddressLat(location?.lat?.toString() ?: ""),
    CustomAttributeNetworkModel.CourierAddressLng(location?.lng?.toString() ?: ""),
    CustomAttributeNetworkModel.ShippingMethod(false),
    CustomAttributeNetworkModel.CourierComment(comment ?: ""),
    CustomAttributeNetworkModel.CourierIsManual(isManualEnter),
    CustomAttributeNetworkModel.CourierIsPrivateHouse(isPrivateHouse)
)

fun CheckoutState.isAddressSelected(): Boolean = isSelfGetAddressSelected() || isCourierAddressSelected()

/**
 * Converts the day from DD_MM_YYYY_DASH to DD_MMMM in appLocale, then appends a space and the
 * selected interval. Returns null when no day is selected.
 */
fun CheckoutState.formatSelectedDateTime(appLocale: Locale?): String? {
    val dateTool = DateTool()
    val dayConfig = selectedDayConfig?.day?.value?.let { day ->
        dateTool.convertToAnotherFormat(
            day,
            DateTool.DatePattern.DD_MM_YYYY_DASH,
            DateTool.DatePattern.DD_MMMM,
            appLocale
        ) + " " + try {
            // get can throw for an out-of-range index; the catch replaces the interval with "",
            // which leaves a trailing space.
            selectedDayConfig?.intervals?.get(selectedTimeIndex)
        } catch (e: Exception) {
            ""
        }
    }
    return dayConfig
}

/**
 * True when the street is empty, when the flat fields are incomplete, or when an intercom exists
 * but its code is empty. In every case callback must also be false.
 */
fun CheckoutState.isAddressFieldValid(): Boolean =
    (deliveryAddressDetails?.street.isNullOrEmpty() ||
            areAddressFieldsValid() ||
            deliveryAddressDetails?.let { !it.noIntercomCode && it.intercomCode.isEmpty() } == true) &&
            !callback

/**
 * False without details and for private houses; otherwise true when any of apartment, entrance or
 * floor is empty.
 */
private fun CheckoutState.areAddressFieldsValid(): Boolean {
    val details = deliveryAddressDetails ?: return false
    return !details.isPrivateHouse &&
            (details.apt.isEmpty() || details.entrance.isEmpty() || details.floor.isEmpty())
}

/**
 * Manual entry prefers fullAddress, then "street, house", then the bare street. Automatic entry
 * uses "street, house" only when both parts are non-blank, and otherwise fullAddress.
 */
fun AddressDetailsItem.getCourierAddress(): String {
    return when {
        isManualEnter && !fullAddress.isNullOrEmpty() -> fullAddress ?: ""
        isManualEnter && house.isNotEmpty() -> "$street, $house"
        isManualEnter -> street
        !isManualEnter && street.isNotBlank() && house.isNotBlank() -> "$street, $house"
        else -> fullAddress.orEmpty()
    }
}

fun CheckoutState.formatEstimatedDeliveryTime(context: Context): String {
    // A null estimate is treated as 0, so both null and non-positive values give "".
    val minutes = estimatedDeliveryTime ?: 0
    if (minutes <= 0) return ""
    return formatEstimatedDeliveryTime(context, minutes)
}

/**
 * For example, 135 minutes gives 2 hours and 15 minutes, formatted as hour_short(2), a space, then
 * mins_short(15). An exact 120 leaves a trailing space after the hour part.
 */
fun formatEstimatedDeliveryTime(context: Context, mins: Int): String {
    val hours = mins / 60
    val restMins = mins % 60

    return buildString {
        if (hours > 0) {
            append(context.getString(R.string.hour_short, hours))
            append(" ")
        }
        if (restMins > 0) {
            append(context.getString(R.string.mins_short, restMins))
        }
    }
}
