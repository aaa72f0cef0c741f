/*
 * Holds request data for adding an item to a cart; quantity defaults to 1.0 when omitted.
 */
package ua.raldara.delivery.data.network.models.cart

data class AddToCartRequestModel(
    val cartId: String,
    val parentSku: String?,
    val sku: String,
    val qty: Double = 1.0,
    val options: List<CustomOptionRequestModel>?
)
