/*
 * Pairs a message with a boolean success flag, both declared non-null.
 */
package ua.raldara.delivery.data.network.models

data class SuccessResponse(
    val message: String,
    val success: Boolean
)
