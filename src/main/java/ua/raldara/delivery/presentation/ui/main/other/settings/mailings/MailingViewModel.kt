/*
 * Drives a mailing-subscription settings screen by keeping a MailingState that is updated from
 * coroutines on the IO dispatcher. The profile loads on creation. Subscribing or unsubscribing
 * calls the repository and, on success, reloads the profile with a change flag set. Each failure
 * goes through handleStateError, which also clears the progress flag.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings.mailings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.CustomerRepository

class MailingViewModel(
    private val dispatchers: CustomDispatchers,
    private val customerRepository: CustomerRepository
) : StateViewModel<MailingState>(dispatchers) {

    init {
        getCustomerProfile()
    }

    override val initialState = MailingState()

    /**
     * The flag tells an initial load (false) apart from a reload after a subscription change
     * (true). A null profile leaves isSubscribe null.
     */
    private fun getCustomerProfile(isSubscribeChanged: Boolean = false) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true) }
        customerRepository.getProfile().either(::handleStateError) { profile ->
            updateState { copy(
                showProgress = false,
                profile = profile,
                isSubscribe = profile?.isSubscribeToMailing,
                isSubscribeChanged = isSubscribeChanged
            )
        }}
    }

    fun subscribeToMailing() = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true) }
        customerRepository.subscribeToMailing(currentStateValue.profile?.email ?: "")
            .either(::handleStateError) {
                // Reloading takes the subscription status from the fetched profile rather than
                // setting it locally. Progress stays shown until that reload finishes.
                getCustomerProfile(true)
            }
    }

    fun unsubscribeFromMailing() = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true) }
        customerRepository.unsubscribeFromMailing()
            .either(::handleStateError) {
                getCustomerProfile(true)
            }
    }

    /**
     * Clears progress so a failed request does not leave the spinner showing.
     */
    override fun handleStateError(failure: Failure) { updateState { handleFailure(failure); copy(showProgress = false) } }
}
