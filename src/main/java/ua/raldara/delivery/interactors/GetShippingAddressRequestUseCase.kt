/*
 * Builds the request that sets the cart's shipping address from checkout state. Courier delivery
 * sends address attributes and asks for the address to be saved in the address book. Every other
 * shipping method sends department attributes. Both paths trim phone and name, send an empty last
 * name and fall back to an empty city.
 */
package ua.raldara.delivery.interactors

import ua.raldara.delivery.data.network.models.checkout.SetShippingAddressOnCartRequestModel
import ua.raldara.delivery.presentation.model.cart.ShippingMethodType
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState
import ua.raldara.delivery.presentation.ui.main.checkout.getAddressAttributes
import ua.raldara.delivery.presentation.ui.main.checkout.getDepartmentAttributes

class GetShippingAddressRequestUseCase {
    operator fun invoke(state: CheckoutState): SetShippingAddressOnCartRequestModel {
        return if (state.selectedShippingMethod == ShippingMethodType.Courier) {
            createRequestFromAddressDetails(state)
        } else {
            createRequestFromDepartment(state)
        }
    }

    private fun createRequestFromAddressDetails(state: CheckoutState) = with(state) {
        // The courier comment is merged into a copy of the state, so the caller's state is left
        // unchanged.
        val newState = setCourierCommentToAddressDetails(this)
        SetShippingAddressOnCartRequestModel(
            phone = phone.trim(),
            firstname = name.trim(),
            lastName = "",
            city = selectedCity.orEmpty(),
            customAttributes = newState.getAddressAttributes(),
            saveInAddressBook = true
        )
    }

    private fun createRequestFromDepartment(state: CheckoutState) = with(state) {
        SetShippingAddressOnCartRequestModel(
            phone = phone.trim(),
            firstname = name.trim(),
            lastName = "",
            city = selectedCity.orEmpty(),
            customAttributes = getDepartmentAttributes()
        )
    }

    private fun setCourierCommentToAddressDetails(state: CheckoutState): CheckoutState {
        // Returns the state as it is when there is no comment, or no address details to attach it
        // to.
        if(state.courierComment.isEmpty()) return state
        val addressDetails = state.deliveryAddressDetails ?: return state
        return state.copy(deliveryAddressDetails = addressDetails.copy(comment = state.courierComment))
    }
}
