package ua.raldara.delivery.data.network.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Network response model for the push notifications list.
 *
 * This model wraps the API response from the backend, nesting the data
 * under the `pushNotifications` field.
 *
 * @property pushNotifications The paginated notification data from the API
 *
 * @see PushNotificationsNetworkModel for the actual data structure
 */
data class PushNotificationsResponseModel(
    @SerializedName("pushNotifications")
    val pushNotifications: PushNotificationsNetworkModel
)
