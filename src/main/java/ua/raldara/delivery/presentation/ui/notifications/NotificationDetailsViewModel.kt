/*
 * Holds the state of the notification details screen. The notification is either handed in
 * directly or fetched by uuid from the repository and then marked as read. Every path clears
 * showLoader, and failures go through handleStateError.
 */
package ua.raldara.delivery.presentation.ui.notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.NotificationsRepository
import ua.raldara.delivery.presentation.model.notifications.NotificationModel

class NotificationDetailsViewModel(
    private val dispatchers: CustomDispatchers,
    private val notificationsRepository: NotificationsRepository,
) : StateViewModel<NotificationDetailsState>(dispatchers) {

    override val initialState: NotificationDetailsState = NotificationDetailsState()

    /**
     * Runs the shared handleFailure inside the state update, then clears the loader so an error
     * never leaves the spinner showing.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(showLoader = false)
        }
    }

    /**
     * Runs on the io dispatcher; the returned Job lets the caller cancel or await the load.
     */
    fun loadNotification(uuid: String): Job = viewModelScope.launch(dispatchers.io) {
        notificationsRepository.getNotifications(page = 1, uuid = uuid).either(
            ::handleStateError
        ) { list ->

            val notification = list.items.firstOrNull()
            // An empty result only hides the loader, and any earlier notification stays in state.
            if (notification == null) {
                updateState { copy(showLoader = false) }
                return@either Unit
            }
            // The notification is marked as read before it is published to state.
            notificationsRepository.setPushNotificationsAsRead(listOf(notification.uuid))
            updateState {
                copy(
                    showLoader = false,
                    notification = notification,
                )
            }
        }
    }

    /**
     * Used when the model is already available, so no fetch or mark-as-read happens here.
     */
    fun acceptNotificationFromArguments(notification: NotificationModel) {
        updateState { copy(showLoader = false, notification = notification) }
    }
}
