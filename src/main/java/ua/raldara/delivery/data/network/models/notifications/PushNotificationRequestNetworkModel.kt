package ua.raldara.delivery.data.network.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Network model representing the notification request structure.
 *
 * This model wraps the notification payload as delivered from the backend.
 *
 * @property payload The actual notification content
 *
 * @see PushNotificationNetworkModel for container
 * @see PushNotificationPayloadNetworkModel for notification content
 */
data class PushNotificationRequestNetworkModel(
    @SerializedName("payload")
    val payload: PushNotificationPayloadNetworkModel
)
