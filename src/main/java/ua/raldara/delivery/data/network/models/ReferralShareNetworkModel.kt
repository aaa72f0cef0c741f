/*
 * Holds an icon and a message pattern for Telegram and for Viber, all nullable strings mapped from
 * snake_case keys.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class ReferralShareNetworkModel(
    @SerializedName("icon_telegram") val iconTelegram: String?,
    @SerializedName("message_pattern_telegram") val messagePatternTelegram: String?,
    @SerializedName("icon_viber") val iconViber: String?,
    @SerializedName("message_pattern_viber") val messagePatternViber: String?
)
