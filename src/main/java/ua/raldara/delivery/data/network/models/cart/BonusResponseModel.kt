/*
 * Holds bonus details read from JSON; the collected bonus, its formatted text and the permission
 * to apply all arrive as strings, while has_bonuses is a boolean.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class BonusResponseModel(
    @SerializedName("bonus_collect")
    val bonusCollect: String,

    @SerializedName("bonus_collect_formatted")
    val bonusCollectFormatted: String,

    @SerializedName("has_bonuses")
    val hasBonuses: Boolean,

    @SerializedName("allowed_to_apply")
    val allowedToApply: String
)
