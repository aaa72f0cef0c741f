/*
 * Holds one UI snapshot for the notifications list: the loader flag, the loaded items and the
 * current page.
 */
package ua.raldara.delivery.presentation.ui.notifications

import ua.raldara.delivery.presentation.model.notifications.NotificationModel

data class NotificationsState(
  val showLoader: Boolean = false,
  val notifications: List<NotificationModel>? = null,
  val page: Int = 0
)
