package ua.raldara.delivery.data.network.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Network model representing the count of push notifications.
 *
 * Provides just the total count without the actual notification data.
 *
 * @property totalCount Total number of notifications
 *
 * @see PushNotificationsCountResponseModel for response wrapper
 */
data class PushNotificationsCountNetworkModel(
    @SerializedName("total_count")
    val totalCount: Int
)
