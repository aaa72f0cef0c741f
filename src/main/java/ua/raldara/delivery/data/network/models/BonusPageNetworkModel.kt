/*
 * Outer wrapper holding the bonus page object under the camelCase JSON key "bonusPage".
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class BonusPageNetworkModel(
    @SerializedName("bonusPage")
    val bonusPage: BonusPageModel?
)
