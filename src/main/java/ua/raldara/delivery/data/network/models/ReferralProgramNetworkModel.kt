/*
 * Wraps the referral data found under the "referralPage" key; it is null when that key is absent.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class ReferralProgramNetworkModel(
    @SerializedName("referralPage") val referralData: ReferralProgramDataNetworkModel?
)
