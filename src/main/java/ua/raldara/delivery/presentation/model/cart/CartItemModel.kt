/*
 * Converts a cart item network response into this presentation model through the companion's
 * NetworkConverter. The product and both option lists go through their own converters. Errors are
 * built straight from each code and message. Absent nested values mostly stay null, but the free
 * sauce quantity falls back to 0 and the product price falls back to zero.
 */
package ua.raldara.delivery.presentation.model.cart

import java.math.BigDecimal

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.CartItemResponseModel
import ua.raldara.delivery.presentation.model.product.ProductModel

data class CartItemModel(
    val uid: String,
    val quantity: Int,
    val product: ProductModel?,
    val errors: List<CartItemErrorModel>?,
    val id: String,
    val price: BigDecimal?,
    val priceWithTax: BigDecimal?,
    val configurableOptions: List<CartConfigurableOptionModel>?,
    val options: List<CartOptionModel>?,
    val isSauce: Boolean,
    val sauceFreeQty: Int,
    val productPrice: BigDecimal?,
    val isGiftProduct: Boolean
) {

    companion object :
        NetworkConverter<CartItemResponseModel, CartItemModel> {
        override fun convertFromNetworkResponse(response: CartItemResponseModel): CartItemModel {

            return CartItemModel(
                uid = response.uid,
                quantity = response.quantity,
                product = response.product?.let { ProductModel.convertFromNetworkResponse(it) },
                errors = response.errors?.map { CartItemErrorModel(it.code, it.message) },
                id = response.id,
                price = response.prices?.price?.value?.let { BigDecimal(it) },
                priceWithTax = response.prices?.priceIncludingTax?.value?.let { BigDecimal(it) },
                configurableOptions =
                    response.configurableOptions?.map {
                        CartConfigurableOptionModel.convertFromNetworkResponse(
                            it
                        )
                    },
                options =
                    response.customizableOptions?.map {
                        CartOptionModel.convertFromNetworkResponse(
                            it
                        )
                    },
                isSauce = response.isSauce,
                sauceFreeQty = response.sauceFreeQty ?: 0,
                productPrice = response.productPrice?.value?.let { BigDecimal(it) }
                    ?: BigDecimal.ZERO,
                isGiftProduct = response.isGiftProduct
            )
        }
    }

}
