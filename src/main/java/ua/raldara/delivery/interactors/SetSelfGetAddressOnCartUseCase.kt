/*
 * Builds a shipping-address request from contact data and a chosen department, then passes it to
 * the checkout repository and returns its result unchanged. The department supplies the custom
 * attributes, derived with the city id.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.models.checkout.SetShippingAddressOnCartRequestModel
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.checkout.getAttributes

internal class SetSelfGetAddressOnCartUseCase(
    private val checkoutRepository: CheckoutRepository
) {

    operator fun invoke(
        phone: String,
        firstname: String,
        lastname: String,
        department: AddressItem,
        city: String,
        cityId: String
    ): Either<Failure, CartModel?> {
        val customAttributes = department.getAttributes(cityId)
        // Phone and names are trimmed, but the city is passed exactly as given, and department
        // fields reach the request only through the attributes.
        val setShippingAddressOnCartRequestModel = SetShippingAddressOnCartRequestModel(
            phone.trim(),
            firstname.trim(),
            lastname.trim(),
            city,
            customAttributes
        )
        return checkoutRepository.setShippingAddressesOnCart(setShippingAddressOnCartRequestModel)
    }

}
