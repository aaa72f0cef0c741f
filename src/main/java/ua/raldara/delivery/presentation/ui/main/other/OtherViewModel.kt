/*
 * Loads a signed-in customer's profile, bonuses and referral program from CustomerRepository on
 * the io dispatcher, and merges each result into OtherState through updateState. Each loader first
 * checks the stored authentication; without it, the loader wipes the user fields and makes no
 * network call. Every failure goes through handleStateError, which keeps the data already loaded.
 * goToProfile is set only by a successful profile load and reset to null by clearGoToProfile or
 * clearUserData.
 */
package ua.raldara.delivery.presentation.ui.main.other

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.tools.preference.isAuthenticated

class OtherViewModel(
    private val dispatchers: CustomDispatchers,
    private val appStorage: AppPreferences,
    private val customerRepository: CustomerRepository,
) : StateViewModel<OtherState>(dispatchers) {

    /**
     * Read from storage on each access, so a region change in preferences shows up without
     * reloading.
     */
    val currentRegion get() = appStorage.currentRegionHeader

    val currentLanguage get() = appStorage.storeCode

    override val initialState = OtherState()

    /**
     * invokeOnCompletion fires when the job ends for any reason, so a cancelled profile load still
     * starts the bonuses request.
     */
    fun getUserData(showProgress: Boolean) {
        // Bonuses and referral program are requested once the profile request finishes, whatever its outcome
        getCustomerProfile(showProgress = showProgress).invokeOnCompletion {
            // These two requests run one after the other, and each one clears isLoading on its own,
            // so the loader is not hidden while the other request is still running.
            getCustomerBonuses(showProgress = showProgress).invokeOnCompletion {
                getReferralProgram(showProgress = showProgress)
            }
        }
    }

    /**
     * isGoToProfileScreen reaches goToProfile only on success; on failure goToProfile keeps its
     * previous value.
     */
    fun getCustomerProfile(isGoToProfileScreen: Boolean = false, showProgress: Boolean = true): Job =
        viewModelScope.launch(dispatchers.io) {
            // The stored credentials can be gone while the screen is alive, so the check runs
            // inside every launch rather than once.
            if (!appStorage.isAuthenticated()) {
                clearUserData()
                return@launch
            }
            // Passing showProgress = false lets a background refresh update the data without
            // showing the loader.
            updateState { copy(showProgress = showProgress) }
            customerRepository.getProfile().either(
                ::handleStateError,
                { profile ->
                    updateState {
                        copy(
                            showProgress = false,
                            profile = profile,
                            isUserAuthorized = true,
                            goToProfile = isGoToProfileScreen
                        )
                    }
                }
            )
        }

    private fun getCustomerBonuses(showProgress: Boolean = true): Job =
        viewModelScope.launch(dispatchers.io) {
            if (!appStorage.isAuthenticated()) {
                clearUserData()
                return@launch
            }
            updateState { copy(showProgress = showProgress) }
            customerRepository.getBonuses().either(
                ::handleStateError,
                { response ->
                    updateState { copy(showProgress = false, bonuses = response.bonuses, isUserAuthorized = true) }
                }
            )
        }

    private fun getReferralProgram(showProgress: Boolean = true): Job =
        viewModelScope.launch(dispatchers.io) {
            if (!appStorage.isAuthenticated()) {
                clearUserData()
                return@launch
            }
            updateState { copy(showProgress = showProgress) }
            customerRepository.getReferralProgram().either(
                ::handleStateError,
                { referralProgramModel ->
                    updateState {
                        copy(showProgress = false, isUserAuthorized = true, referralProgram = referralProgramModel)
                    }
                }
            )
        }

    /**
     * handleFailure runs inside the update block before copy, and only showProgress changes, so
     * profile, bonuses and referral data stay visible after an error.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(showProgress = false)
        }
    }

    /**
     * Resets every user-related field at once, which also clears a pending goToProfile.
     */
    fun clearUserData() = updateState {
        copy(
            showProgress = false,
            profile = null,
            bonuses = null,
            referralProgram = null,
            isUserAuthorized = false,
            goToProfile = null
        )
    }

    /**
     * Only clears the flag, so the screen can use it again without acting on the same value twice.
     */
    fun clearGoToProfile(): Job = viewModelScope.launch(dispatchers.io) {
        updateState {
            copy(
                goToProfile = null
            )
        }
    }
}
