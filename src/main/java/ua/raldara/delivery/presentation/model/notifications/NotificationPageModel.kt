/*
 * Wraps one page of notifications for the presentation layer. The companion converter maps each
 * network item through NotificationModel's converter and copies the page number, page size and
 * total count. The third PageInfoModel argument is always 0 here rather than taken from the
 * response.
 */
package ua.raldara.delivery.presentation.model.notifications

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.notifications.PushNotificationsNetworkModel
import ua.raldara.delivery.presentation.model.PageInfoModel

class NotificationPageModel(
    val items: List<NotificationModel>,
    val pageInfo: PageInfoModel,
    val totalCount: Int
) {
    companion object : NetworkConverter<PushNotificationsNetworkModel, NotificationPageModel>{

        override fun convertFromNetworkResponse(response: PushNotificationsNetworkModel): NotificationPageModel {
            // map keeps the order of response.items, so the display order follows the server's
            // order.
            return NotificationPageModel(
                items = response.items.map { NotificationModel.convertFromNetworkResponse(it) },
                pageInfo = PageInfoModel(
                    response.pageInfo.currentPage,
                    response.pageInfo.pageSize,
                    0
                ),
                totalCount = response.totalCount
            )
        }

    }
}
