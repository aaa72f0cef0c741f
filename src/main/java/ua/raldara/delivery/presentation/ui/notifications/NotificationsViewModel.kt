/*
 * Holds the notifications screen state: it loads pages from the repository, appends them to the
 * list and tracks whether the last page has been reached. Read marks from visible rows or single
 * taps gather ids in a shared set. A debounced job sends them after a 1.5 s pause, then flips
 * those items to read in state. Push-enable status is reported under a mutex, and the optional
 * callback runs on the main thread in every branch.
 */
package ua.raldara.delivery.presentation.ui.notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.NotificationsRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.model.notifications.NotificationModel

class NotificationsViewModel(
    private val dispatchers: CustomDispatchers,
    private val notificationsRepository: NotificationsRepository,
    private val appPreferences: AppPreferences
) : StateViewModel<NotificationsState>(
    dispatchers
) {

    override val initialState = NotificationsState()

    /**
     * Serializes notifyAppStatus calls so the compare against lastNotificationStatusSent and its
     * later store do not interleave.
     */
    private val notificationStatusMutex = Mutex()

    /**
     * Pending ids waiting to be sent; being a set, an id marked twice is sent once. The send job
     * reads and trims it only on dispatchers.main.
     */
    private val markAsReadList = mutableSetOf<String>()

    /**
     * Only runs when a token is stored, so nothing is requested before login.
     */
    init {
        if(!appPreferences.token.isNullOrBlank()) {
            loadNotifications()
        }
    }

    private var _isLastPage: Boolean = false
    val isLastPage: Boolean
        get() = _isLastPage
    val isLoadingNextPage: Boolean
        get() = currentStateValue.showLoader

    /**
     * Clears the loader on failure; otherwise isLoadingNextPage would stay true and block further
     * page requests.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(showLoader = false)
        }
    }

    fun loadNotifications(): Job {
        // Set at once on the calling (main) thread, so the next scroll callback already sees the
        // loader and asks for no page twice.
        currentState.value = currentStateValue.copy(showLoader = true)
        return viewModelScope.launch(dispatchers.io) {
            // Asks for the page after the last one received. The stored page comes from the
            // server's currentPage, so after page 2 this requests 3.
            notificationsRepository.getNotifications(currentStateValue.page + 1)
                .either(this@NotificationsViewModel::handleStateError) { pageModel ->
                    val existingList = currentStateValue.notifications.orEmpty()
                    val items = existingList + pageModel.items
                    // With totalCount 45 and pages of 20, sizes go 20, 40, 45, so only the third
                    // page sets this to true.
                    _isLastPage = items.size == pageModel.totalCount
                    updateState {
                        copy(
                            showLoader = false,
                            notifications = items,
                            page = pageModel.pageInfo.currentPage,
                        )
                    }
                }
        }
    }

    fun markAsRead(firstPosition: Int, lastPosition: Int) {
        // lastPosition is inclusive (the last visible row); getOrNull skips the loading footer and NO_POSITION.
        for (index in firstPosition..lastPosition) {
            val notification = currentStateValue.notifications?.getOrNull(index)
            // Null-safe check: missing rows and already read items are skipped.
            if (notification?.isRead == false) {
                markAsReadList.add(notification.uuid)
            }
        }
        if (markAsReadList.isEmpty())
            return
        markNotificationsAsRead()
    }

    private fun updateListAsRead(listIds: Set<String>) {
        // Works on a copy, so the list held in state is replaced, not changed in place.
        val notifications = currentStateValue.notifications?.toMutableList()
        listIds.forEach lit@{ id ->
            val notificationModel = notifications?.find { n -> n.uuid == id } ?: return@lit
            val index = notifications.indexOf(notificationModel)
            if (index != -1) {
                notifications[index] = (notificationModel.copy(isRead = true))
            }
        }
        updateState {
            copy(notifications = notifications?.toList())
        }
    }

    private var markAsReadJob: Job? = null
    private fun markNotificationsAsRead() {
        // Marks at 0 s and 1 s cancel the first job, so one request for both goes out at 2.5 s.
        markAsReadJob?.cancel()
        // Restarted on every new mark, so read ids are sent together after a pause
        markAsReadJob = viewModelScope.launch(dispatchers.io) {
            delay(1500)
            // Snapshot taken on main, where the set is also filled, so it is not read while being
            // changed.
            val ids = withContext(dispatchers.main) { markAsReadList.toSet() }
            notificationsRepository.setPushNotificationsAsRead(ids.toList())
            updateListAsRead(ids)
            // Only the sent ids are removed, after the state update; ids added meanwhile wait for
            // the next batch.
            withContext(dispatchers.main) { markAsReadList.removeAll(ids) }
        }
    }

    fun markNotificationAsRead(notificationModel: NotificationModel) {
        // Items already read queue nothing and start no timer.
        if(notificationModel.isRead) return
        markAsReadList.add(notificationModel.uuid)
        markNotificationsAsRead()
    }

    fun notifyAppStatus(isPushEnabled: Boolean, action:(() -> Unit)? = null, isForceSend: Boolean) = viewModelScope.launch(dispatchers.io) {
        notificationStatusMutex.withLock {
            // Sends only when the status differs from the last one the server accepted, or when
            // forced.
            if (appPreferences.lastNotificationStatusSent != isPushEnabled || isForceSend) {
                if (!appPreferences.token.isNullOrBlank()) {
                    // On failure the stored status is left as it was, so the next call with the
                    // same value tries again.
                    notificationsRepository.notifyAppStatus(isPushEnabled).either({ failure ->
                        viewModelScope.launch(dispatchers.main) {
                            action?.invoke()
                        }
                    }, {
                        appPreferences.lastNotificationStatusSent = isPushEnabled
                        viewModelScope.launch(dispatchers.main) {
                            action?.invoke()
                        }
                    })
                } else {
                    viewModelScope.launch(dispatchers.main) {
                        action?.invoke()
                    }
                }
            } else{
                viewModelScope.launch(dispatchers.main) {
                    action?.invoke()
                }
            }
        }
    }

}
