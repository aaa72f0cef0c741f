/*
 * Wraps the JSON object under the "subscribeEmailToNewsletter" key; it is null when that key is
 * absent.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class MailingNetworkModel(
    @SerializedName("subscribeEmailToNewsletter") val result: MailingStatus?
)
