package ua.raldara.delivery.data.network.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Network model representing the notification payload content.
 *
 * This model contains the actual notification message content including
 * title, body text, and optional image URL.
 *
 * @property messageText Main notification message body
 * @property messageTitle Notification title/headline
 * @property imageUrl Optional URL to notification image (null if not provided)
 *
 * @see PushNotificationRequestNetworkModel for request wrapper
 */
data class PushNotificationPayloadNetworkModel(
    @SerializedName("message_text")
    val messageText: String,
    @SerializedName("message_title")
    val messageTitle: String,
    @SerializedName("image_url")
    val imageUrl: String?
)
