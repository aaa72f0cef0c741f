/*
 * Lists the two shipping-method kinds that the code constants map to.
 */
package ua.raldara.delivery.presentation.model.cart

enum class ShippingMethodType {
    SelfGet,
    Courier
}
