package ua.raldara.delivery.data.network.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Network model representing the response structure for paginated push notifications.
 *
 * It contains both the actual notifications and pagination metadata.
 *
 * @property items List of notification DTOs from the current page
 * @property pageInfo Pagination details (current page, page size)
 * @property totalCount Total number of notifications across all pages
 *
 * @see PushNotificationNetworkModel for individual notification structure
 * @see PushNotificationPageNetworkModel for pagination details
 */
data class PushNotificationsNetworkModel(
    @SerializedName("items")
    val items: List<PushNotificationNetworkModel>,
    @SerializedName("page_info")
    val pageInfo: PushNotificationPageNetworkModel,
    @SerializedName("total_count")
    val totalCount: Int
)
