/*
 * Builds the presentation result of applying a promo code to a cart from the network response. The
 * companion converter reads everything under response.promoCode: the cart goes through CartModel's
 * own converter, and the bonus-code block is split into a BonusCodeDataModel and a GiftData.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.core.extensions.capitalizeWord
import ua.raldara.delivery.data.network.models.checkout.ApplyPromoToCartResponseModel
import ua.raldara.delivery.presentation.model.cart.CartModel

data class PromoCodeModel(
    val cart: CartModel,
    val bonusData: BonusCodeDataModel,
    val giftData: GiftData
) {
    companion object : NetworkConverter<ApplyPromoToCartResponseModel, PromoCodeModel> {

        /**
         * Convert from network ApplyPromoToCartResponseModel to PromoCodeModel
         */
        override fun convertFromNetworkResponse(response: ApplyPromoToCartResponseModel)
                : PromoCodeModel {

            val modelCart = CartModel.convertFromNetworkResponse(
                response.promoCode.cart
            )

            val bonusCodeData = BonusCodeDataModel(
                error = response.promoCode.bonusCodeData.error,
                message = response.promoCode.bonusCodeData.message,
                bonusType = response.promoCode.bonusCodeData.bonusType?.let {
                    // Runs only when the network bonus type is present; otherwise bonusType stays
                    // null.
                    mapBonusType(it)
                }
            )

            // GiftData is always created, with both fields null when the response carries no gift
            // data.
            val giftData = GiftData(
                name = response.promoCode.bonusCodeData.giftDataNetworkModel?.name,
                sku = response.promoCode.bonusCodeData.giftDataNetworkModel?.sku
            )

            return PromoCodeModel(
                cart = modelCart,
                bonusData = bonusCodeData,
                giftData = giftData
            )
        }

        /**
         * Capitalizes the raw string with capitalizeWord and looks up the BonusType constant by
         * that exact name; valueOf throws IllegalArgumentException when no constant matches, so an
         * unknown type fails the whole conversion.
         */
        private fun mapBonusType(value: String): BonusType =
            BonusType.valueOf(value.capitalizeWord())

    }
}
