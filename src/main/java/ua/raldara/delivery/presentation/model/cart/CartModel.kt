/*
 * Converts a cart network response into a presentation cart model and reports whether any cart
 * item carries errors. The companion first chooses which cart in the response to use, then maps
 * each nullable field of the network cart. Nested pieces such as items, discounts, payment
 * methods, addresses, bonus and recommendations go to their own model converters. Price values
 * become BigDecimal.
 */
package ua.raldara.delivery.presentation.model.cart

import java.math.BigDecimal
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.CartNetworkModel
import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel
import ua.raldara.delivery.presentation.model.checkout.GiftData
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct

data class CartModel(
    val id: String,
    val items: List<CartItemModel>,
    val grandTotal: BigDecimal?,
    val subTotal: BigDecimal?,
    val discounts: List<DiscountModel>?,
    val bonusDiscount: BigDecimal?,
    val packageAmount: BigDecimal?,
    val gift: GiftModel?,
    val totalQuantity: Int,
    val availablePaymentMethods: List<PaymentMethodModel>?,
    val selectedPaymentMethod: PaymentMethodModel?,
    val appliedCoupon: String?,
    val shippingAddresses: List<ShippingAddressModel>?,
    val bonus: BonusModel?,
    var cartIncludedGifts: Int = 0,
    val appliedGiftModel: GiftData,
    val recommendedProducts: List<RecommendedProduct>,
) {
    /**
     * Walks the items in order and returns true at the first item whose error list is non-null and
     * non-empty; an empty item list yields false.
     */
    fun isErrorCart(): Boolean {
        items.forEach { cart ->
            if (!cart.errors.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    companion object : NetworkConverter<SimpleCartResponseModel, CartModel> {
        override fun convertFromNetworkResponse(response: SimpleCartResponseModel): CartModel {
            // The customer cart takes precedence over the anonymous cart; if both are null, the
            // null is passed on and an empty cart model results.
            val networkCart = response.customerCart ?: response.anonymousCart
            return convertFromNetworkResponse(networkCart)
        }

        /**
         * A null cart does not fail: it yields an empty id, no items, zero quantity, null prices,
         * discounts and nested models, and an empty recommendation list.
         */
        fun convertFromNetworkResponse(cart: CartNetworkModel?): CartModel {
            // cartIncludedGifts is left at its default of 0. appliedGiftModel is always built,
            // with null name and sku when no applied gift exists. selectedPaymentMethod is handed
            // to its converter even when null.
            return CartModel(
                id = cart?.id.orEmpty(),
                items = cart?.items?.map { CartItemModel.convertFromNetworkResponse(it) }.orEmpty(),
                grandTotal = cart?.prices?.grandTotal?.value?.toBigDecimal(),
                subTotal = cart?.prices?.subTotal?.value?.toBigDecimal(),
                discounts = cart?.prices?.discounts?.let { DiscountModel.convertFromNetworkResponse(it) },
                // Built from the raw double value, not its decimal string
                bonusDiscount = cart?.prices?.bonusDiscountAmount?.let { BigDecimal(it) },
                packageAmount = cart?.prices?.packageAmount?.let { BigDecimal(it) },
                availablePaymentMethods = cart?.availablePaymentMethods?.map {
                    PaymentMethodModel.convertFromNetworkResponse(it)
                },
                selectedPaymentMethod = PaymentMethodModel.convertFromNetworkResponse(cart?.selectedPaymentMethod),
                gift = cart?.gift?.let { GiftModel.convertFromNetworkResponse(it) },
                totalQuantity = cart?.totalQty ?: 0,
                appliedCoupon = cart?.appliedCoupon?.code,
                shippingAddresses = cart?.shippingAddresses?.let { ShippingAddressModel.convertFromNetworkResponse(it) },
                bonus = cart?.bonus?.let { BonusModel.convertFromNetworkResponse(it) },
                appliedGiftModel = GiftData(
                    name = cart?.apliedGift?.name,
                    sku = cart?.apliedGift?.sku
                ),
                recommendedProducts = RecommendedProduct.convertFromNetworkResponse(
                    cart?.recommendedProducts ?: listOf()
                )
            )
        }
    }
}
