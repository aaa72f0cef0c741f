/*
 * Bonus code result: an error flag with its message, plus bonus type and gift, which are null when
 * the JSON omits them.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class BonusCodeDataNetworkModel(
        val error: Boolean,
        val message: String,
        @SerializedName("bonus_type")
        val bonusType: String?,
        @SerializedName("gift")
        val giftDataNetworkModel: GiftDataNetworkModel?
)
