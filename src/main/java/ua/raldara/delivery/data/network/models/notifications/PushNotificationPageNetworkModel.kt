package ua.raldara.delivery.data.network.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Network model representing pagination information for notifications.
 *
 * @property pageSize Number of notifications per page
 * @property currentPage Current page number
 *
 * @see PushNotificationsNetworkModel for main notification list
 */
data class PushNotificationPageNetworkModel(
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("current_page")
    val currentPage: Int
)
