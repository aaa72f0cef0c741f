/*
 * Maps customer, shipping and restaurant models to the checkout's address list items and address
 * detail items. A customer address is treated either as a delivery address or as a self-pickup
 * point, depending on isDeliveryMethod. Shipping addresses take every field from their custom
 * attributes, and restaurants become pickup entries with no street or house.
 */
package ua.raldara.delivery.presentation.mappers

import ua.raldara.delivery.core.extensions.toBooleanExt
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.presentation.model.cart.ShippingAddressModel
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.other.addressBook.isDeliveryMethod
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.findApt
import ua.raldara.delivery.tools.findCourierAddress
import ua.raldara.delivery.tools.findDeliveryZoneCode
import ua.raldara.delivery.tools.findEntrance
import ua.raldara.delivery.tools.findFloor
import ua.raldara.delivery.tools.findHouse
import ua.raldara.delivery.tools.findIntercomCode
import ua.raldara.delivery.tools.findIsIntercomNotExists
import ua.raldara.delivery.tools.findIsManualAddress
import ua.raldara.delivery.tools.findIsPrivateHouse
import ua.raldara.delivery.tools.findLatLng
import ua.raldara.delivery.tools.findSelfGetDepartmentId
import ua.raldara.delivery.tools.getAddressSelfgetTitle
import ua.raldara.delivery.tools.getAddressTitle
import ua.raldara.delivery.tools.apt
import ua.raldara.delivery.tools.comment
import ua.raldara.delivery.tools.getDeliveryZoneCode
import ua.raldara.delivery.tools.entrance
import ua.raldara.delivery.tools.floor
import ua.raldara.delivery.tools.getHouse
import ua.raldara.delivery.tools.intercom
import ua.raldara.delivery.tools.getLatLng
import ua.raldara.delivery.tools.noIntercomCode
import ua.raldara.delivery.tools.getStreetPart
import ua.raldara.delivery.tools.isManualAddress
import ua.raldara.delivery.tools.isPrivateHouse

fun CustomerAddressModel.toAddressItem(
    isSelected: Boolean = false
): AddressItem {
    // A delivery address uses its numeric id. A self-pickup address uses the department id from
    // its custom attributes, or an empty string if there is none.
    return AddressItem(
        id = if (isDeliveryMethod()) id.toString() else customAttributes
            .findSelfGetDepartmentId() ?: "",
        isSaved = true,
        title = title,
        address = if (isDeliveryMethod()) getAddressTitle()
            ?: "" else getAddressSelfgetTitle(),
        apt = apt ?: "",
        entrance = entrance ?: "",
        isDefault = defaultShipping,
        isSelfGet = !isDeliveryMethod(),
        city = city,
        deliveryZoneCode = getDeliveryZoneCode(),
        house = getHouse() ?: "",
        isSelected = isSelected,
        coordinates = getLatLng(),
        street = street.firstOrNull { it.isNotBlank() } ?: "",
    )
}

/**
 * Builds the editable form of a saved customer address. The street is taken from the courier
 * address text, not from the street lines.
 */
fun CustomerAddressModel.toAddressDetailsItem(): AddressDetailsItem {
    val courierAddress = customAttributes.findCourierAddress() ?: ""
    val houseText = getHouse()
    return AddressDetailsItem(
        street = if (houseText == null) {
            courierAddress
        } else {
            // The house is stripped from the end of the address, and then any commas and spaces at
            // either end are removed. For example, "Main St, 12" with house "12" becomes "Main
            // St". If the house is not at the end, only the trimming happens.
            courierAddress.removeSuffix(houseText.toString()).trim { it == ',' || it == ' ' }
        },
        house = houseText ?: "",
        apt = apt ?: "",
        floor = floor ?: "",
        entrance = entrance ?: "",
        intercomCode = intercom ?: "",
        noIntercomCode = noIntercomCode,
        isPrivateHouse = isPrivateHouse(),
        location = getLatLng(),
        deliveryZoneCode = getDeliveryZoneCode() ?: "",
        comment = comment ?: "",
        fullAddress = courierAddress,
        isManualEnter = isManualAddress()
    )
}


/**
 * Every field comes from customAttributes, which may be null. Missing strings become empty,
 * missing flags become false, and a missing location stays null. The comment and fullAddress
 * fields are not passed here, so they take the item's default values.
 */
fun ShippingAddressModel.toAddressDetailsItem(): AddressDetailsItem {
    val courierAddress = customAttributes?.findCourierAddress()
    return AddressDetailsItem(
        street = (courierAddress ?: "").getStreetPart(),
        house = customAttributes?.findHouse() ?: "",
        apt = customAttributes?.findApt() ?: "",
        floor = customAttributes?.findFloor() ?: "",
        entrance = customAttributes?.findEntrance() ?: "",
        intercomCode = customAttributes?.findIntercomCode() ?: "",
        noIntercomCode = customAttributes?.findIsIntercomNotExists()
            ?.toBooleanExt() ?: false,
        isPrivateHouse = customAttributes?.findIsPrivateHouse()
            ?.toBooleanExt() ?: false,
        location = customAttributes?.findLatLng(),
        deliveryZoneCode = customAttributes?.findDeliveryZoneCode() ?: "",
        isManualEnter = customAttributes?.findIsManualAddress()
            ?.toBooleanExt() ?: false
    )
}

/**
 * A restaurant is shown as a pickup entry with its name as the address text. Its street and house
 * are blank, and the location is copied into a LatLng.
 */
fun RestaurantModel.toAddressItem(): AddressItem {
    return AddressItem(
        id = this@toAddressItem.id.toString(),
        address = name,
        coordinates = LatLng(location.lat, location.lng),
        formattedWorkTime = formattedWorkTime,
        schedule = workTime,
        street = "",
        house = ""
    )
}
