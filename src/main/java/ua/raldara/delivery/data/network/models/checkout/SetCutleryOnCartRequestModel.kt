/*
 * Pairs a cart id with the cutlery items to set on that cart.
 */
package ua.raldara.delivery.data.network.models.checkout

class SetCutleryOnCartRequestModel(
    val cartId: String,
    val cutlery: List<CutleryItemRequestModel>
)
