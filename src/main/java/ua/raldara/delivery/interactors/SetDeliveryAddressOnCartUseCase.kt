/*
 * Builds a shipping address request from contact details and an AddressDetailsItem and sends it to
 * the repository. Unlike the other cart use cases here, it does not look up a cart id itself.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.models.checkout.SetShippingAddressOnCartRequestModel
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.getAttributes

class SetDeliveryAddressOnCartUseCase(
    private val checkoutRepository: CheckoutRepository
) {

    operator fun invoke(
        phone: String,
        firstname: String,
        lastname: String,
        address: AddressDetailsItem,
        city: String,
        cityId: String,
        replaceCustomAttributes: Boolean = false
    ): Either<Failure, CartModel?> {

        // Custom attributes are built from the address together with the city id, while the city
        // name is passed separately.
        val attributes = address.getAttributes(cityId)

        // Phone and names are trimmed, so a phone with a trailing space loses it, but city is
        // passed as given. Whether to save the address in the address book comes from the address
        // item.
        val setShippingAddressOnCartRequestModel = SetShippingAddressOnCartRequestModel(
            phone = phone.trim(), firstname = firstname.trim(), lastName = lastname.trim(),
            city = city, customAttributes = attributes, replaceCustomAttributes = replaceCustomAttributes,
            saveInAddressBook = address.saveToAddressBook
        )

        return checkoutRepository.setShippingAddressesOnCart(setShippingAddressOnCartRequestModel)
    }
}
