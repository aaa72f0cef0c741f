/*
 * Maps a network referral-program response into a flat presentation model with no nullable fields.
 * The companion object is the converter, so callers pass a ReferralProgramNetworkModel to
 * ReferralProgramModel.convertFromNetworkResponse and get every value filled in.
 */
package ua.raldara.delivery.presentation.model.customer

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.ReferralProgramNetworkModel

/**
 * Holds the referral settings and share data as non-null values, so UI code reading them needs no
 * null checks.
 */
data class ReferralProgramModel(
    val isEnable: Boolean,
    val showIcons: Boolean,
    val referralCode: String,
    val description: String,
    val referralProgramMessage: String,
    val bannerImage: String,
    val bannerImageMobile: String,
    val iconTelegram: String,
    val messagePatternTelegram: String,
    val iconViber: String,
    val messagePatternViber: String
) {
    /**
     * Implementing NetworkConverter on the companion lets the class name itself serve as the
     * converter instance.
     */
    companion object : NetworkConverter<ReferralProgramNetworkModel, ReferralProgramModel> {
        override fun convertFromNetworkResponse(response: ReferralProgramNetworkModel): ReferralProgramModel {
            // A missing referralData block or flag yields false, so an absent block reads as a
            // disabled program with icons hidden.
            val isEnable: Boolean = response.referralData?.isEnable ?: false
            val showIcons: Boolean = response.referralData?.showIcons ?: false
            // Missing strings become an empty string rather than null; for example, a null
            // referralData gives a referralCode of "".
            val referralCode: String = response.referralData?.referralCode ?: ""
            val description: String = response.referralData?.description ?: ""
            val referralProgramMessage: String = response.referralData?.referralProgramMessage ?: ""
            val bannerImage: String = response.referralData?.bannerImage ?: ""
            val bannerImageMobile: String = response.referralData?.bannerImageMobile ?: ""
            // socialShare is nested and optional, so if either referralData or socialShare is
            // null, all four share fields fall back to "".
            val iconTelegram: String =
                response.referralData?.socialShare?.iconTelegram ?: ""
            val messagePatternTelegram: String =
                response.referralData?.socialShare?.messagePatternTelegram ?: ""
            val iconViber: String = response.referralData?.socialShare?.iconViber ?: ""
            val messagePatternViber: String =
                response.referralData?.socialShare?.messagePatternViber ?: ""
            // Named arguments keep the nine String values from being swapped by position.
            return ReferralProgramModel(
                isEnable = isEnable,
                showIcons = showIcons,
                referralCode = referralCode,
                description = description,
                referralProgramMessage = referralProgramMessage,
                bannerImage = bannerImage,
                bannerImageMobile = bannerImageMobile,
                iconTelegram = iconTelegram,
                messagePatternTelegram = messagePatternTelegram,
                iconViber = iconViber,
                messagePatternViber = messagePatternViber
            )
        }
    }
}
