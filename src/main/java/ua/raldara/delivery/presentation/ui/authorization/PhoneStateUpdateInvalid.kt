/*
 * Reducer that updateUserPhone applies when the input is not exactly 15 characters: it keeps the
 * typed number, marks it invalid and hides progress.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal class PhoneStateUpdateInvalid(private val phone: String) :
        Function1<UserAuthorizationState, UserAuthorizationState> {
    override fun invoke(p1: UserAuthorizationState) = p1.copy(
            showProgress = false,
            userPhone = phone,
            userPhoneIsValid = false
    )
}
