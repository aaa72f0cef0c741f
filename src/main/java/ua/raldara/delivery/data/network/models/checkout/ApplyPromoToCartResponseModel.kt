/*
 * Gson maps the setCustomerBonusCode response field onto a PromoCodeNetworkModel.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class ApplyPromoToCartResponseModel(
        @SerializedName("setCustomerBonusCode")
        val promoCode: PromoCodeNetworkModel
)
