/*
 * Holds the attribute-value prefix that ShippingAddressModel strips during conversion.
 */
package ua.raldara.delivery.presentation.model.cart

const val PRIVATE_HOUSE_STUB = "У мене приватний будинок"
