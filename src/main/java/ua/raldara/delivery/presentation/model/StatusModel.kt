/*
 * Reduces two server reply shapes to one model holding a message and a flag, which can be turned
 * into a failure.
 */
package ua.raldara.delivery.presentation.model

import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.StatusResponse
import ua.raldara.delivery.data.network.models.SuccessResponse

data class StatusModel(val message: String, val status: Boolean) {

    /**
     * The failure always carries code 0, so only the message tells failures apart.
     */
    fun toFailure(): Failure.ServerErrorWithDescription = Failure.ServerErrorWithDescription(0, message)

    companion object : NetworkConverter<StatusResponse, StatusModel> {
        override fun convertFromNetworkResponse(response: StatusResponse): StatusModel {
            // Only a numeric status of exactly 1 counts as true.
            return StatusModel(response.message, response.status == 1)
        }

        fun convertFromNetworkResponse(response: SuccessResponse): StatusModel {
            return StatusModel(response.message, response.success)
        }
    }
}
