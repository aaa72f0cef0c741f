/*
 * Backs the profile screen with a ProfileState that is filled from the customer profile as soon as
 * the view model is created. Each edit to the name, surname or email updates that field in the
 * state first. It then sends a request built from all three current fields. Success reloads the
 * profile. Failure is reported and the three fields are reset from the locally stored profile.
 * Logout and account deletion finish by setting isLoggedOut, and all errors pass through
 * handleStateError.
 */
package ua.raldara.delivery.presentation.ui.main.other.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.models.customer.UpdateProfileRequestModel
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.interactors.LogoutUseCase
import ua.raldara.delivery.tools.validation.EmailField
import ua.raldara.delivery.tools.validation.NameField
import ua.raldara.delivery.tools.validation.PhoneField
import ua.raldara.delivery.tools.validation.SurnameField

class ProfileViewModel(
    private val dispatchers: CustomDispatchers,
    private val customerRepository: CustomerRepository,
    private val logoutUseCase: LogoutUseCase,
) : StateViewModel<ProfileState>(dispatchers) {

    override val initialState = ProfileState()

    init {
        // Running from init means the profile request starts without any call from the screen.
        loadProfile()
    }

    override fun handleStateError(failure: Failure) {
        // Hops to the main dispatcher so that callers running on io can pass failures here
        // directly, and clears the progress flag before the failure is reported.
        viewModelScope.launch(dispatchers.main) {
            updateState {
                copy(isLoading = false)
            }
            handleFailure(failure)
        }
    }

    private fun loadProfile(): Job = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isLoading = true) }
        // Null profile fields become empty strings through orEmpty, so a missing phone gives
        // PhoneField("").
        customerRepository.getProfile().either(::handleStateError) {
            updateState {
                copy(
                    isLoading = false,
                    name = NameField(it?.firstName.orEmpty()),
                    phone = PhoneField(it?.phone.orEmpty()),
                    email = EmailField(it?.email.orEmpty()),
                    surname = SurnameField(it?.lastName.orEmpty())
                )
            }
        }
    }

    fun onLogout(): Job = viewModelScope.launch(dispatchers.io) {
        // The use case completes before isLoggedOut is set, so observers only see the flag after
        // logout has run.
        logoutUseCase()
        updateState {
            copy(isLoggedOut = true)
        }
    }

    fun updateSurnameValue(value: String): Job = viewModelScope.launch(dispatchers.io) {
        // Empty input and unchanged values are skipped, so clearing the field or resubmitting the
        // same surname sends no request.
        if (value.isNotEmpty() && value != currentStateValue.surname.value) {
            // The request is read before the state changes, so it carries the old name and email
            // with the new surname: surname "Li" with name "Ann" sends first_name "Ann" and
            // surname "Li".
            val model = getProfileRequest()
                .copy(surname = value)
            updateState {
                copy(surname = SurnameField(value))
            }
            updateUser(model)
        }
    }

    fun updateNameValue(value: String): Job = viewModelScope.launch(dispatchers.io) {
        // The same guard as for the surname applies to the first name.
        if (value.isNotEmpty() && value != currentStateValue.name.value) {
            val model = getProfileRequest()
                .copy(first_name = value)
            updateState {
                copy(name = NameField(value))
            }
            updateUser(model)
        }
    }

    fun updateEmailValue(value: String): Job = viewModelScope.launch(dispatchers.io) {
        // The same guard applies to the email.
        if (value.isNotEmpty() && value != currentStateValue.email.value) {
            val model = getProfileRequest()
                .copy(email = value)
            updateState {
                copy(email = EmailField(value))
            }
            updateUser(model)
        }
    }

    fun deleteCustomer(): Job = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isLoading = true) }
        customerRepository.deleteCustomer().either(::handleStateError) {
            // A successful deletion ends the session
            if (it?.result == true) {
                // This starts a separate job and leaves isLoading true, so progress stays visible
                // until the screen reacts to isLoggedOut.
                onLogout()
            } else {
                // A false or null result clears progress without reporting any failure.
                updateState { copy(isLoading = false) }
            }
        }
    }

    private fun updateUser(model: UpdateProfileRequestModel): Job = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isLoading = true) }
        // On success the reload clears progress and refreshes the fields from the server; on
        // failure handleStateError reports it and the fields go back to the saved profile, which
        // the cache still holds (updateProfile writes it only on success).
        customerRepository.updateProfile(model).either({ failure ->
            handleStateError(failure)
            // If the local read fails, the empty handler leaves the edited values in the state.
            customerRepository.getLocalProfile().either({}) {
                updateState { copy(name = NameField(it.firstName), surname = SurnameField(it.lastName), email = EmailField(it.email)) }
            }
        }) {
            // The reload sets isLoading again and only clears it once fresh values arrive.
            loadProfile()
        }
    }

    /**
     * The request is built only from the state, so the phone number is never sent by edits.
     */
    private fun getProfileRequest(): UpdateProfileRequestModel {
        return UpdateProfileRequestModel(
            email = currentStateValue.email.value,
            first_name = currentStateValue.name.value,
            surname = currentStateValue.surname.value
        )
    }

}
