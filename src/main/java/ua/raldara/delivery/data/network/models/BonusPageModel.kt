/*
 * Gson-mapped settings for the bonus page, mixing display texts, image references, numeric limits
 * and a list of discount entries.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys are bound to camelCase properties through SerializedName. Counts and
 * coefficients arrive as Int?, texts as String?, and discount_percents as a list of
 * DiscountPercentModel. Any key the server omits stays null, so readers must handle null for every
 * field, including isEnable.
 */
data class BonusPageModel(
    @SerializedName("bonus_button_description")
    val buttonDescription: String?,
    @SerializedName("bonus_lock_message")
    val lockMessage: String?,
    @SerializedName("bonus_update_attempts")
    val updateAttempts: Int?,
    @SerializedName("bonus_update_lock_time")
    val updateLockTime: Int?,
    @SerializedName("discount_description")
    val discountDescription: String?,
    @SerializedName("discount_percents")
    val discountPercent: List<DiscountPercentModel>?,
    @SerializedName("is_enable")
    val isEnable: Boolean?,
    @SerializedName("main_image")
    val mainImage: String?,
    @SerializedName("main_mobile_image")
    val mainMobileImage: String?,
    @SerializedName("month_valid_label")
    val monthValidLabel: String?,
    @SerializedName("price_coefficient")
    val priceCoefficient: Int?,
    @SerializedName("price_coefficient_label")
    val priceCoefficientLabel: String?,
    @SerializedName("redirect_registration_info")
    val redirectRegistrationInfo: String?
)
