/*
 * Maps a registration response into a presentation model through its companion converter, copying
 * the success flag and message unchanged and handing the nested customer and token to their own
 * converters.
 */
package ua.raldara.delivery.presentation.model.auth

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.registration.NewCustomerResponseModel
import ua.raldara.delivery.presentation.model.CustomerTokenModel

data class NewCustomerModel(
    val success: Boolean?,
    val message: String?,
    val customer: ProfileModel?,
    val customerToken: CustomerTokenModel?
) {
    companion object : NetworkConverter<NewCustomerResponseModel, NewCustomerModel> {
        /**
         * The customer is null whenever the response has no customer, since the profile converter
         * returns null for a null input.
         */
        override fun convertFromNetworkResponse(response: NewCustomerResponseModel): NewCustomerModel =
            NewCustomerModel(
                success = response.success,
                message = response.message,
                customer = ProfileModel
                    .convertFromNetworkResponse(response.customer),
                customerToken = CustomerTokenModel
                    .convertFromNetworkResponse(response.customerToken)
            )
    }
}
