/*
 * Holds a cart's bonus figures for the presentation layer, and its companion builds the model from
 * a network bonus response, turning both raw amounts into BigDecimal.
 */
package ua.raldara.delivery.presentation.model.cart

import java.math.BigDecimal

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.BonusResponseModel

data class BonusModel(
    val bonusCollect: BigDecimal,
    val bonusCollectFormatted: String,
    val hasBonuses: Boolean,
    val allowedToApply: BigDecimal
) {
    companion object : NetworkConverter<BonusResponseModel, BonusModel> {

        /**
         * Copies the formatted text and the flag unchanged, and wraps both amounts in BigDecimal
         * for exact decimal arithmetic.
         */
        override fun convertFromNetworkResponse(response: BonusResponseModel): BonusModel {
            return BonusModel(
                bonusCollect = BigDecimal(response.bonusCollect),
                bonusCollectFormatted = response.bonusCollectFormatted,
                hasBonuses = response.hasBonuses,
                allowedToApply = BigDecimal(response.allowedToApply)
            )
        }
    }
}
