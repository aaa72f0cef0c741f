/*
 * Sends one cutlery item's id together with the requested quantity.
 */
package ua.raldara.delivery.data.network.models.checkout

data class CutleryItemRequestModel(
        val id: Int,
        val qty: Int
)
