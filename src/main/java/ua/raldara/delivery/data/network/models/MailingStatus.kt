/*
 * Holds the subscription status string that Gson reads from the "status" key.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class MailingStatus(
    @SerializedName("status") val status: String?
)
