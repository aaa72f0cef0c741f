/*
 * Extension helpers that read shipping and error state from a CartModel and build the cart update
 * request for a changed custom-option quantity. The shipping checks look only at the first
 * shipping address, so a null or empty address list makes each of them false. The request builder
 * passes each option group of the item through updateQuantity and keeps only the groups left
 * non-empty. Zero quantities on untouched values are sent as null.
 */
package ua.raldara.delivery.tools

import ua.raldara.delivery.data.network.models.cart.CartUpdateProductRequestModel
import ua.raldara.delivery.data.network.models.cart.CustomOptionRequestModel
import ua.raldara.delivery.data.network.models.cart.CustomOptionValueRequestModel
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.cart.CartOptionValueModel
import ua.raldara.delivery.presentation.model.cart.ShippingAddressModel
import ua.raldara.delivery.presentation.model.cart.ShippingMethodType
import ua.raldara.delivery.presentation.model.cart.type

/**
 * True when at least one item carries a non-empty error list; an empty item list gives false.
 */
fun CartModel.hasError(): Boolean =
    items.any { !it.errors.isNullOrEmpty() }

fun CartModel.isSelfGetShipping(): Boolean =
    shippingAddresses?.firstOrNull()?.selectedShippingMethod?.type == ShippingMethodType.SelfGet

fun CartModel.isSelfGetAvailable(): Boolean =
    shippingAddresses?.firstOrNull()?.shippingMethods?.find {
        it.type == ShippingMethodType.SelfGet
    } != null

fun CartModel.isDeliveryAvailable(): Boolean =
    shippingAddresses?.firstOrNull()?.shippingMethods?.find {
        it.type == ShippingMethodType.Courier
    } != null

fun CartModel.getFirstShippingAddress(): ShippingAddressModel? = shippingAddresses?.firstOrNull()

/**
 * first is the option value being edited and second is the cart item that owns it; the item's uid
 * and quantity pass through unchanged.
 */
fun Pair<CartOptionValueModel, CartItemModel>.toCartUpdateProductRequestModel(
    newQuantityOption: Int
): CartUpdateProductRequestModel {
    val customOptions = mutableListOf<CustomOptionRequestModel>()
    // The valueId is matched in every group. Example: values A (qty 2) and B (qty 0) with A set to
    // 3 give [A=3, B=null]; with A set to 0 they give [B=null], and a group holding only A would
    // be dropped.
    this.second.options?.forEach { optionModel ->
        val options = optionModel.values.updateQuantity(this.first.valueId, newQuantityOption)
        if (options.isNotEmpty()) customOptions.add(
            CustomOptionRequestModel(optionModel.id, options)
        )
    }
    return CartUpdateProductRequestModel(
        cartItemUid = second.uid,
        quantity = second.quantity,
        options = customOptions.ifEmpty { null }
    )
}

// A zero quantity drops the matching value from the request
private fun List<CartOptionValueModel>.updateQuantity(
    valueId: Int,
    newQuantityOption: Int
): List<CustomOptionValueRequestModel> {
    val options = mutableListOf<CustomOptionValueRequestModel>()
    forEach { model ->
        if (model.valueId == valueId) {
            if (newQuantityOption != 0) {
                options.add(
                    CustomOptionValueRequestModel(
                        model.valueId.toString(),
                        newQuantityOption
                    )
                )
            }
        } else {
            options.add(
                CustomOptionValueRequestModel(
                    model.valueId.toString(),
                    if (model.quantity != 0) model.quantity else null
                )
            )
        }
    }
    return options
}

fun List<CartOptionValueModel>.toRequestModel(): List<CustomOptionValueRequestModel> =
    map {
            CustomOptionValueRequestModel(
                it.valueId.toString(),
                if (it.quantity != 0) it.quantity else null
            )
    }
