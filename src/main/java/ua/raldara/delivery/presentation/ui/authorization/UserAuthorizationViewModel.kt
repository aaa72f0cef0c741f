/*
 * Holds the sign-in and registration state in one LiveData and changes it through updateState,
 * which applies state-to-state functions on the main dispatcher. Network calls run on the io
 * dispatcher. Each result goes to a failure or a success handler object built with this view
 * model, and that handler updates state or calls back in. The countdown timer and the
 * notifications flag live outside the state, and onCleared stops the timer.
 */
package ua.raldara.delivery.presentation.ui.authorization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.models.customer.UpdateProfileRequestModel
import ua.raldara.delivery.data.network.models.registration.CustomerProfileRequestModel
import ua.raldara.delivery.data.network.models.registration.CustomerWithHashRequestModel
import ua.raldara.delivery.data.network.models.registration.ResendSmsRequestModel
import ua.raldara.delivery.data.network.models.registration.SendPhoneRequestModel
import ua.raldara.delivery.data.network.models.registration.ValidateSmsCodeRequestModel
import ua.raldara.delivery.data.network.models.registration.user_data.UserEmailRequestModel
import ua.raldara.delivery.data.network.repository.CmsAdvancedRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.network.repository.RegistrationRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.SendFCMTokenUseCase
import ua.raldara.delivery.interactors.UpdateCustomerDataUseCase
import ua.raldara.delivery.presentation.model.CustomerTokenModel
import ua.raldara.delivery.tools.analytics.AnalyticsTool
import ua.raldara.delivery.tools.validation.EmailField
import ua.raldara.delivery.tools.validation.Form
import ua.raldara.delivery.tools.validation.NameField
import ua.raldara.delivery.tools.validation.SurnameField
import ua.raldara.delivery.presentation.ui.authorization.updateUserPhone as applyUserPhone
import ua.raldara.delivery.presentation.ui.authorization.validateCode as applyCode

/**
 * Sign-in by phone and SMS code, then registration data, shared by the screens of the
 * registration graph. Each step runs its state updates and handlers of this package.
 */
class UserAuthorizationViewModel internal constructor(
    private val dispatchers: CustomDispatchers,
    private val registrationRepository: RegistrationRepository,
    private val cmsAdvancedRepository: CmsAdvancedRepository,
    private val customerRepository: CustomerRepository,
    private val updateCustomerDataUseCase: UpdateCustomerDataUseCase,
    private val sendFCMTokenUseCase: SendFCMTokenUseCase,
    val analyticsTool: AnalyticsTool,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Starts from a default UserAuthorizationState, so observers receive a value on first observe.
     */
    val currentState = MutableLiveData(UserAuthorizationState())

    /**
     * Falls back to a new default state when the LiveData holds null, so callers and updates never
     * see null.
     */
    val currentStateValue: UserAuthorizationState get() = currentState.value ?: UserAuthorizationState()

    /**
     * Null until startTimer runs; each start cancels and replaces it.
     */
    private var timer: TimerCountDown? = null

    /**
     * Only read in updateCustomerData; while false, the FCM token is not sent.
     */
    private var isNotificationsAllowed = false

    init {
        // Runs once per view model, on io. The page with CONFIDENTIALITY_PAGE_ID goes to
        // ConfidentialityPageHandler on success and to ConfidentialityFailureHandler on failure.
        viewModelScope.launch(dispatchers.io) {
            cmsAdvancedRepository.getPage(CONFIDENTIALITY_PAGE_ID)
                .either(ConfidentialityFailureHandler(this@UserAuthorizationViewModel), ConfidentialityPageHandler(this@UserAuthorizationViewModel))
        }
    }

    /** Updates apply on the main thread, one at a time, each to the state left by the one before; an unchanged state is not set again. */
    fun updateState(update: (UserAuthorizationState) -> UserAuthorizationState) {
        viewModelScope.launch(dispatchers.main) { update(currentStateValue).takeIf { it != currentStateValue }?.let { currentState.value = it } }
    }

    fun handleStateError(failure: Failure) {
        // Progress is hidden before the base class handles the failure, so the loading state does
        // not outlive the error.
        updateState { it.copy(showProgress = false) }
        handleFailure(failure)
    }

    fun updateUserPhone(phone: String) {
        // Calls the package function imported as applyUserPhone; under its own name, the call
        // would resolve to this member and recurse.
        viewModelScope.launch(dispatchers.main) { applyUserPhone(phone) }
    }

    fun sendPhone() {
        // Without a stored phone, nothing is sent and the state is left as is.
        val phone = currentStateValue.userPhone ?: return
        updateState(SendPhoneLoadingUpdate)
        viewModelScope.launch(dispatchers.io) {
            registrationRepository.sendPhone(SendPhoneRequestModel(phone))
                .either(SendPhoneFailureHandler(this@UserAuthorizationViewModel), PhoneCheckResultHandler(this@UserAuthorizationViewModel))
        }
    }

    fun setRegistrationSkipped() {
        // The skip flag is written to preferences, so it outlives this view model, before the
        // state update.
        appPreferences.isRegistrationSkipped = true
        updateState(RegistrationSkippedStateUpdate)
    }

    fun setNotificationsAllowed(isAllowed: Boolean) {
        // Only records the choice; nothing is sent until updateCustomerData runs.
        isNotificationsAllowed = isAllowed
    }

    fun clearPhoneInput() = updateState(ClearPhoneInputStateUpdate)

    fun clearErrorMessage() = updateState(ClearErrorMessageStateUpdate)

    fun clearOtpResult() = updateState(ClearOtpResultStateUpdate)

    fun clearUserFieldUpdate() = updateState(ClearUserFieldUpdateStateUpdate)

    fun updateKeyboardState(showKeyboard: Boolean?) = updateState(KeyboardStateUpdate(showKeyboard))

    /** The timer counts on the main looper, whatever thread asks for it. */
    fun startTimer() {
        viewModelScope.launch(dispatchers.main) {
            // Cancelling first means a second startTimer restarts the count instead of running two
            // timers.
            timer?.cancel()
            timer = TimerCountDown(this@UserAuthorizationViewModel).also { it.start() }
        }
    }

    fun cancelTimer() {
        // Cancels on the calling thread, then applies CancelTimerStateUpdate; the timer field
        // keeps its reference until the next start.
        timer?.cancel()
        updateState(CancelTimerStateUpdate)
    }

    fun validateCode(code: String) {
        // As with updateUserPhone, the alias applyCode reaches the package function instead of
        // this member.
        viewModelScope.launch(dispatchers.main) { applyCode(code) }
    }

    fun sendCode(code: String) {
        // The state is read before SendCodeSendingStateUpdate is queued, so the hash and phone
        // sent are those at call time.
        val state = currentStateValue
        updateState(SendCodeSendingStateUpdate)
        viewModelScope.launch(dispatchers.io) {
            // A missing hash or phone is sent as an empty string. fold hands a failure to
            // SendCodeFailureHandler and the success value to SendCodeCollector.
            registrationRepository.validateOtp(
                ValidateSmsCodeRequestModel(state.sendPhoneResult?.hash.orEmpty(), code),
                state.userPhone.orEmpty()
            ).fold(
                { SendCodeFailureHandler(this@UserAuthorizationViewModel)(it) },
                { SendCodeCollector(this@UserAuthorizationViewModel)(it) }
            )
        }
    }

    fun resendCode() {
        // Empty when sendPhone has not produced a result yet; the request is still made.
        val hash = currentStateValue.sendPhoneResult?.hash.orEmpty()
        updateState(ResendCodeSendingStateUpdate)
        viewModelScope.launch(dispatchers.io) {
            registrationRepository.resendCode(ResendSmsRequestModel(hash))
                .either(ResendCodeFailureHandler(this@UserAuthorizationViewModel), ResendCodeResultHandler(this@UserAuthorizationViewModel))
        }
    }

    /**
     * Stores the token and merges the carts, subscribes this device to pushes when they are
     * allowed, then saves the email entered at registration.
     */
    suspend fun updateCustomerData(token: CustomerTokenModel) {
        // Runs in the caller's coroutine. The steps below follow whatever this outcome was, since
        // nothing here checks it.
        updateCustomerDataUseCase(token).either(UpdateCustomerDataFailureHandler(this), UpdateCustomerDataNoOp)
        if (isNotificationsAllowed) {
            // Both outcomes go to handlers; the string result is ignored on success.
            sendFCMTokenUseCase().either(UpdateCustomerDataErrorHandler(this), UpdateCustomerDataStringIgnored)
        }
        // A null or blank email ends the method here. Otherwise EmailStateUpdate is applied and
        // the email sent, still inside this suspend call.
        currentStateValue.userEmail?.takeIf { it.isNotBlank() }?.let { email ->
            updateState(EmailStateUpdate)
            registrationRepository.updateUserEmail(UserEmailRequestModel(email))
                .either(UpdateEmailFailureHandler(this), EmailResponseHandler(this))
        }
    }

    fun updateUserName(name: String) = updateState(NameStateUpdate(name))

    fun updateUserSurname(surname: String) = updateState(SurnameStateUpdate(surname))

    fun updateUserEmail(email: String) = updateState(EmailStateUpdate(email))

    /** Name and surname are required; the email only has to be valid when given. */
    fun userDataValid(): Boolean = with(currentStateValue) {
        // listOfNotNull drops the email field when email is null or empty. For example, name Ann,
        // surname Lee and email "" validate two fields. Email "  " is not empty, so it is
        // validated as an email here, although updateCustomerData skips it as blank.
        Form(
            listOfNotNull(
                NameField(userName.orEmpty()),
                SurnameField(userSurname.orEmpty()),
                userEmail?.takeIf { it.isNotEmpty() }?.let(::EmailField)
            )
        ).isValid()
    }

    /**
     * Creates the customer from the confirmed phone's hash; a signed-in customer (the quick flow)
     * gets the profile updated instead.
     */
    fun createCustomer() {
        // Read once, so both branches send the values as they were at the call.
        val state = currentStateValue
        // A stored non-blank token picks the profile update; a null or blank one falls through to
        // creation.
        if (!appPreferences.token.isNullOrBlank()) {
            updateState(UserFieldsLoadingState)
            viewModelScope.launch(dispatchers.io) {
                // Email, name and surname are sent as they are, null included. A null profile in
                // the success result applies UserFieldsResetState instead of the profile handler.
                customerRepository.updateProfile(UpdateProfileRequestModel(state.userEmail, state.userName, state.userSurname))
                    .either(UserFieldsErrorHandler(this@UserAuthorizationViewModel)) { profile ->
                        profile?.let(UserFieldsProfileHandler(this@UserAuthorizationViewModel)) ?: updateState(UserFieldsResetState)
                    }
            }
            // Keeps the creation request below from also running for a signed-in customer.
            return
        }
        // Applied before the request is sent, not after its result.
        updateState(CreateCustomerSuccessStateUpdate)
        viewModelScope.launch(dispatchers.io) {
            // Only name and surname go into the profile here, empty when unset; the email is not
            // part of this request.
            registrationRepository.createCustomer(
                CustomerWithHashRequestModel(
                    state.sendPhoneResult?.hash.orEmpty(),
                    CustomerProfileRequestModel(state.userName.orEmpty(), state.userSurname.orEmpty())
                )
            ).fold(
                { CreateCustomerFailureHandler(this@UserAuthorizationViewModel)(it) },
                { CreateCustomerResultHandler(this@UserAuthorizationViewModel)(it) }
            )
        }
    }

    override fun onCleared() {
        // Stops the countdown so it does not keep running past the view model.
        timer?.cancel()
        super.onCleared()
    }

    private companion object {
        const val CONFIDENTIALITY_PAGE_ID = 13
    }
}
