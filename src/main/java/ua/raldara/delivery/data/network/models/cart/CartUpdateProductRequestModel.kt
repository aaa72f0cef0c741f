/*
 * Request payload naming a cart line by uid, its new quantity and options.
 */
package ua.raldara.delivery.data.network.models.cart

data class CartUpdateProductRequestModel(
    val cartItemUid: String,
    val quantity: Int,
    val options: List<CustomOptionRequestModel>?
)
