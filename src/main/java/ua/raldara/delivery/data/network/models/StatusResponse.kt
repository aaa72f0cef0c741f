/*
 * Pairs a message with an integer status, both declared non-null.
 */
package ua.raldara.delivery.data.network.models

data class StatusResponse(
    val message: String,
    val status: Int
)
