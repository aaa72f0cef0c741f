/*
 * Activity-level view model that refreshes the store config once on creation and keeps the push
 * subscription in step with the notification permission. Both jobs run on the io dispatcher in
 * viewModelScope, so they are cancelled when the view model is cleared. Push updates are skipped
 * entirely for users who are not authenticated.
 */
package ua.raldara.delivery.presentation.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.data.network.repository.FirebaseRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.SendFCMTokenUseCase
import ua.raldara.delivery.tools.preference.isAuthenticated

class MainActivityViewModel(
    private val dispatchers: CustomDispatchers,
    private val appPreferences: AppPreferences,
    private val firebaseRepository: FirebaseRepository,
    private val storeRepository: StoreRepository,
    private val sendFCMTokenUseCase: SendFCMTokenUseCase
) : BaseViewModel() {
    /**
     * Public flag that this class never reads or writes; its callers set and use it.
     */
    var isSilentUpdateUserData = false

    init {
        refreshConfig()
    }

    /**
     * A granted permission sends the FCM token through the use case, and a denied permission
     * unsubscribes from Firebase.
     */
    fun updateFirebasePushSubscription(isNotificationPermissionGranted: Boolean) {
        if (!appPreferences.isAuthenticated()) return

        viewModelScope.launch(dispatchers.io) {
            // Waits one second before acting. If the scope is cancelled during the wait, the
            // update is dropped.
            delay(1000)
            if (isNotificationPermissionGranted) sendFCMTokenUseCase()
            else firebaseRepository.firebaseUnsubscribe()
        }
    }

    private fun refreshConfig() {
        viewModelScope.launch(dispatchers.io) {
            val lastUpdateTime = storeRepository.getStoreConfig().getRightOrNull()

            // Fetches the config when none is stored or when its
            // fastoperatorCheckoutScheduleGapTime is zero. A stored config with a non-zero value
            // is reused without fetching.
            if (lastUpdateTime == null || lastUpdateTime.fastoperatorCheckoutScheduleGapTime == 0) {
                storeRepository.fetchStoreConfig()
            }
        }
    }
}
