/*
 * Holds referral page settings mapped from snake_case JSON keys. Every field is nullable, so any
 * absent key arrives as null. The banner has a separate mobile image, and the social sharing
 * settings nest in ReferralShareNetworkModel.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class ReferralProgramDataNetworkModel(
    @SerializedName("is_enable") val isEnable: Boolean?,
    @SerializedName("show_icons") val showIcons: Boolean?,
    @SerializedName("referral_code") val referralCode: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("referral_program_message") val referralProgramMessage: String?,
    @SerializedName("banner_image") val bannerImage: String?,
    @SerializedName("banner_image_mobile") val bannerImageMobile: String?,
    @SerializedName("social_share") val socialShare: ReferralShareNetworkModel?
)
