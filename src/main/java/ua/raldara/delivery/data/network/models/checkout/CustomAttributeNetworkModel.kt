/*
 * Pairs each checkout attribute code with a string value, so callers build typed attributes
 * instead of writing raw key strings. Every subclass fixes its own code in its constructor and
 * passes the value through, turning booleans into text where needed.
 */
package ua.raldara.delivery.data.network.models.checkout

/**
 * Sealed, so the set of attribute codes is closed to these subclasses; value is declared open, but
 * no subclass here overrides it.
 */
sealed class CustomAttributeNetworkModel(
        val attributeCode: String,
        open val value: String
) {

    class CityId(
            value: String
    ) : CustomAttributeNetworkModel("city_id", value)

    class DeliveryZoneCode(
            value: String
    ) : CustomAttributeNetworkModel("delivery_zone_code", value)

    /**
     * True maps to selfget_selfget and false to courier_courier, so no other shipping method value
     * can be built here.
     */
    class ShippingMethod(isSelfGet: Boolean) : CustomAttributeNetworkModel(
            "shipping_method", if (isSelfGet) "selfget_selfget" else "courier_courier"
    )

    class SelfGetDepartmentId(value: String) : CustomAttributeNetworkModel("self_get_department_id", value)
    class SelfGetDepartment(value: String) : CustomAttributeNetworkModel("self_get_department", value)
    class CourierComment(value: String) : CustomAttributeNetworkModel("courier_comment", value)
    class CourierAddress(value: String) : CustomAttributeNetworkModel("courier_address", value)
    class CourierAddressLat(value: String) : CustomAttributeNetworkModel("courier_address_latitude", value)
    class CourierAddressLng(value: String) : CustomAttributeNetworkModel("courier_address_longitude", value)
    class CourierTitle(value: String) : CustomAttributeNetworkModel("courier_title", value)
    class CourierApartment(value: String) : CustomAttributeNetworkModel("courier_apartment", value)
    class CourierEntrance(value: String) : CustomAttributeNetworkModel("courier_entrance", value)
    class CourierFloor(value: String) : CustomAttributeNetworkModel("courier_floor", value)
    class CourierIntercomCode(value: String) : CustomAttributeNetworkModel("courier_intercom_code", value)
    /**
     * Flag attributes send booleans as "1" or "0"; for example, CourierIsPrivateHouse(true) yields
     * courier_is_private_house_flag with value "1".
     */
    class CourierIsIntercomNotExist(value: Boolean) : CustomAttributeNetworkModel(
            "courier_is_intercom_not_exists_flag", if (value) "1" else "0"
    )

    class CourierIsPrivateHouse(value: Boolean) : CustomAttributeNetworkModel(
            "courier_is_private_house_flag", if (value) "1" else "0"
    )

    class CourierIsManual(value: Boolean) : CustomAttributeNetworkModel(
            "courier_address_is_manual", if (value) "1" else "0"
    )
}
