/*
 * Reads delivery address details from a CustomerAddressModel's customAttributes, a list of
 * key/value pairs, and splits a comma-separated address string into city, street and house. Each
 * lookup goes through findFirst, so when a key repeats only its first pair counts, and a missing
 * key gives null. Flag attributes count as true only when their value is exactly "1"; any other
 * value, including null, is false.
 */
package ua.raldara.delivery.tools

import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.tools.location.LatLng

private const val STRING_TRUE = "1"


fun CustomerAddressModel.getLatLng(): LatLng = customAttributes.findLatLng()

fun CustomerAddressModel.getCityId(): String? = customAttributes.findCityId()

fun CustomerAddressModel.getHouse(): String = customAttributes.findHouse()

val CustomerAddressModel.apt: String? get() = customAttributes.findApt()

val CustomerAddressModel.floor: String? get() = customAttributes.findFloor()

val CustomerAddressModel.entrance: String? get() = customAttributes.findEntrance()

val CustomerAddressModel.intercom: String? get() = customAttributes.findIntercomCode()

fun CustomerAddressModel.getDeliveryZoneCode(): String? = customAttributes.findDeliveryZoneCode()

val CustomerAddressModel.comment: String? get() = customAttributes.findComment()

val CustomerAddressModel.noIntercomCode: Boolean
    get() = customAttributes.findIsIntercomNotExists() == STRING_TRUE

fun CustomerAddressModel.isManualAddress(): Boolean {
    return customAttributes.findIsManualAddress() == STRING_TRUE
}

fun CustomerAddressModel.isPrivateHouse(): Boolean {
    return customAttributes.findIsPrivateHouse() == STRING_TRUE
}

fun CustomerAddressModel.getAddressTitle(): String {
    return customAttributes.findCourierAddress() ?: ""
}

fun CustomerAddressModel.getAddressSelfgetTitle(): String {
    return customAttributes.findSelfGetDepartment() ?: ""
}

fun List<Pair<String, String>>.findCityId() = findFirst("city_id")

fun List<Pair<String, String>>.findApt(): String? = findFirst("courier_apartment")

fun List<Pair<String, String>>.findFloor(): String? = findFirst("courier_floor")

fun List<Pair<String, String>>.findEntrance(): String? = findFirst("courier_entrance")

fun List<Pair<String, String>>.findComment(): String? = findFirst("courier_comment")

/**
 * A missing courier address becomes an empty string, which splits into one blank piece that is
 * filtered away, so the result is "".
 */
fun List<Pair<String, String>>.findHouse(): String = (findCourierAddress() ?: "").getHousePart()

fun getCityPart(address: String): String {
    // Empty pieces are dropped, so "Kyiv,,Main St" counts as two parts.
    val splitAddress = address.split(",").filter { it.isNotBlank() }

    // With three parts the first is the city; with two parts the first is the city only when the
    // trimmed last part is not a whole number, so "Kyiv, Main St" gives "Kyiv" but "Main St, 5"
    // gives "".
    return when {
        splitAddress.size == 3 -> splitAddress.first()
        splitAddress.size == 2 && splitAddress.last().trim().toIntOrNull() == null -> splitAddress.first()
        else -> ""
    }
}

fun String.getStreetPart(): String {
    val splitAddress = split(",").filter { it.isNotBlank() }

    // Three parts give the middle one; two parts give the first when the last holds any digit
    // ("Main St, 5" gives "Main St"), otherwise the last ("Kyiv, Main St" gives "Main St").
    val streetPart = when {
        splitAddress.size == 3 -> splitAddress[1]
        splitAddress.size == 2 && splitAddress.last().any { it.isDigit() } -> splitAddress.first()
            .trim()

        splitAddress.size == 2 -> splitAddress.last()
        else -> ""
    }

    return streetPart.trim()
}

fun String.getHousePart(): String {
    val splitAddress =
        split(",").filter { it.isNotBlank() }.map { it.trim(' ', ',') }

    // A house needs at least two parts, so a lone "5" gives "", while "Main St, 12a" gives "12a".
    return when {
        splitAddress.size > 1 && splitAddress.last().isHouse() -> splitAddress.last().trim()
        else -> ""
    }
}

private fun String.isHouse(): Boolean {
    // Digits are joined and parsed as an Int, so "12a" passes through "12". A value with no digits
    // passes only if it contains a slash, and a digit run too long for an Int fails unless a slash
    // is present.
    val digitValue = StringBuilder()
    forEach { if (it.isDigit()) digitValue.append(it) }
    return digitValue.toString().toIntOrNull() != null || contains("/")
}

fun List<Pair<String, String>>.findIntercomCode(): String? {
    return findFirst("courier_intercom_code")
}

fun List<Pair<String, String>>.findIsIntercomNotExists(): String? {
    return findFirst("courier_is_intercom_not_exists_flag")
}

fun List<Pair<String, String>>.findIsPrivateHouse(): String? {
    return findFirst("courier_is_private_house_flag")
}


fun List<Pair<String, String>>.findIsManualAddress(): String? {
    return findFirst("courier_address_is_manual")
}

fun List<Pair<String, String>>.findDeliveryZoneCode(): String? {
    return findFirst("delivery_zone_code")
}

fun List<Pair<String, String>>.findCourierAddress(): String? {
    return findFirst("courier_address")
}

fun List<Pair<String, String>>.findLatLng(): LatLng {
    val latitude = findFirst("courier_address_latitude")
        ?.toDoubleOrNull()
    val longitude = findFirst("courier_address_longitude")
        ?.toDoubleOrNull()

    // Both coordinates must parse as Double; otherwise LatLng.empty() is returned rather than a
    // partial point.
    return if (latitude != null && longitude != null) {
        LatLng(latitude, longitude)
    } else {
        LatLng.empty()
    }
}

fun List<Pair<String, String>>.findSelfGetDepartment() = findFirst("self_get_department")

fun List<Pair<String, String>>.findSelfGetDepartmentId() = findFirst("self_get_department_id")

private fun List<Pair<String, String>>.findFirst(first: String): String? {
    return firstOrNull { it.first == first }?.second
}
