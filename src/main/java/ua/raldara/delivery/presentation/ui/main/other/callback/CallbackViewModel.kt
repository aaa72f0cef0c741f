/*
 * Loads social and support links into screen state on construction and loads the store config on
 * demand. Requests run on the io dispatcher, and failures go through handleStateError, which
 * switches to main before calling handleFailure.
 */
package ua.raldara.delivery.presentation.ui.main.other.callback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.StoreRepository

class CallbackViewModel(
    private val dispatchers: CustomDispatchers,
    private val storeRepository: StoreRepository
) : StateViewModel<AboutUsState>(dispatchers) {

    init {
        getSocialLinks()
    }

    override val initialState: AboutUsState = AboutUsState()

    override fun handleStateError(failure: Failure) {
        viewModelScope.launch(dispatchers.main) {
            handleFailure(failure)
        }
    }

    /**
     * Returns the Job so a caller can wait for or cancel the config load.
     */
    fun getStoreConfig(): Job = viewModelScope.launch(dispatchers.io) {
        storeRepository.getStoreConfig().either(::handleStateError) { config ->
            updateState { copy(config = config) }
        }
    }

    private fun getSocialLinks() = viewModelScope.launch(dispatchers.io) {
        // Progress is cleared on both the failure and success branches, so an error does not leave
        // it showing.
        updateState { copy(showProgress = true) }
        storeRepository.getSocialLinks().either({ failure ->
            updateState { copy(showProgress = false) }
            handleStateError(failure)
        }) { list ->
            updateState {
                // Entries whose isSupportLink is null land in neither list; a null list leaves
                // both null.
                copy(
                    showProgress = false,
                    socialLinks = list?.filter { it.isSupportLink == false },
                    supportLinks = list?.filter { it.isSupportLink == true }
                )
            }
        }
    }
}
