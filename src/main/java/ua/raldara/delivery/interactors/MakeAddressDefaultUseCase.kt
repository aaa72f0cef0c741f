/*
 * Marks a saved customer address as the default shipping address by resending it in full through
 * an update request with the default flag set.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.models.customer.AddressRequestModel
import ua.raldara.delivery.data.network.repository.AddressRepository
import ua.raldara.delivery.presentation.mappers.toAddressDetailsItem
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.checkout.getAttributes
import ua.raldara.delivery.presentation.ui.main.other.addressBook.getSelfGetAttr
import ua.raldara.delivery.presentation.ui.main.other.addressBook.isDeliveryMethod
import ua.raldara.delivery.tools.getCityId

class MakeAddressDefaultUseCase(private val addressRepository: AddressRepository) {
    operator fun invoke(address: CustomerAddressModel): Either<Failure, CustomerAddressModel> {
        // Title and attributes depend on the kind of address. Delivery-method addresses keep their
        // title and build attributes from their details, city id and title. Other addresses send
        // an empty title and the attributes from getSelfGetAttr.
        val requestBody = AddressRequestModel(
            id = address.id,
            addressTitle = if (address.isDeliveryMethod()) address.title else "",
            phone = address.phone,
            firstName = address.firstname,
            lastName = address.lastname,
            city = address.city,
            customAttributes = if (address.isDeliveryMethod()) address.toAddressDetailsItem().getAttributes(address.getCityId().orEmpty(), address.title) else address.getSelfGetAttr(),
            isDefaultShipping = true
        )

        // The repository result, either a failure or the updated address, is returned unchanged.
        return addressRepository.updateAddress(requestBody)
    }
}
