/*
 * Holds a loader flag and the optional notification that the details screen renders.
 */
package ua.raldara.delivery.presentation.ui.notifications

import ua.raldara.delivery.presentation.model.notifications.NotificationModel

data class NotificationDetailsState(
    val showLoader: Boolean = false,
    val notification: NotificationModel? = null,
)
