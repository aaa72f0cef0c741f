package ua.raldara.delivery.data.network.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Network model representing a push notification item from the backend.
 *
 * This model is used for deserializing notification data from API responses.
 * It contains the core notification content and metadata from the server.
 *
 * @property uuid Unique identifier for the notification
 * @property isRead Whether the user has read/viewed this notification
 * @property createdAt Timestamp when notification was created
 * @property sentAt Timestamp when notification was sent to user
 * @property sendingStatus Current delivery status
 * @property notificationRequest Nested request containing notification payload
 *
 * @see PushNotificationsNetworkModel for paginated wrapper
 * @see PushNotificationPayloadNetworkModel for notification content
 */
data class PushNotificationNetworkModel(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("is_read")
    val isRead: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("sent_at")
    val sentAt: String,
    @SerializedName("sending_status")
    val sendingStatus: String,
    @SerializedName("notification_request")
    val notificationRequest: PushNotificationRequestNetworkModel
)
