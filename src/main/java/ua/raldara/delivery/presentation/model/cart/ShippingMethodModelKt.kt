/*
 * Maps shipping-method code strings to ShippingMethodType and back, with the courier and selfget
 * constants as the only recognised codes.
 */
package ua.raldara.delivery.presentation.model.cart

const val SHIPPING_COURIER = "courier"
const val SHIPPING_SELFGET = "selfget"

val ShippingMethodModel.type: ShippingMethodType
    get() = code.toShippingMethodType()

/**
 * Any other string, including a case variant, throws IllegalArgumentException each time type is
 * read.
 */
private fun String.toShippingMethodType() = when (this) {
    SHIPPING_COURIER -> ShippingMethodType.Courier
    SHIPPING_SELFGET -> ShippingMethodType.SelfGet
    else -> throw IllegalArgumentException("$this is not supported shipping method")
}

fun ShippingMethodType.toStringCode() = when (this) {
    ShippingMethodType.Courier -> SHIPPING_COURIER
    ShippingMethodType.SelfGet -> SHIPPING_SELFGET
}
