/*
 * Declares CheckoutPopupCartProductAdapterKt as an empty class with no members or behavior.
 */
package ua.raldara.delivery.presentation.adapters

class CheckoutPopupCartProductAdapterKt
