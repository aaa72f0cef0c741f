/*
 * Maps a registration token response into a presentation model with a nullable token and secret,
 * using the companion object as the converter.
 */
package ua.raldara.delivery.presentation.model

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.registration.CustomerTokenResponseModel

class CustomerTokenModel(val token: String?, val secret: String?) {

    companion object : NetworkConverter<CustomerTokenResponseModel?, CustomerTokenModel?> {
        override fun convertFromNetworkResponse(response: CustomerTokenResponseModel?): CustomerTokenModel? {
            if (response != null) {
                return CustomerTokenModel(response.token, response.secret)
            }
            // A null response gives null rather than an empty model, so callers must handle its
            // absence.
            return null
        }
    }
}
