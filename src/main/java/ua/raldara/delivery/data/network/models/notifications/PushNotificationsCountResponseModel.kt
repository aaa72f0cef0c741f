package ua.raldara.delivery.data.network.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Network response model for the push notifications count.
 *
 * This model wraps the count response from the backend API, containing
 * just the total count of notifications.
 *
 * @property pushNotifications The notification count data from the API
 *
 * @see PushNotificationsCountNetworkModel for count data
 */
data class PushNotificationsCountResponseModel(
    @SerializedName("pushNotifications")
    val pushNotifications: PushNotificationsCountNetworkModel
)
