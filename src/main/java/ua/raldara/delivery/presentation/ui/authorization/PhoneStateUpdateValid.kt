/*
 * Reducer that updateUserPhone applies for a 15-character input: it stores the number, marks it
 * valid, clears isValidPrefix and hides progress, copying every other field unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal class PhoneStateUpdateValid(private val phone: String) :
        Function1<UserAuthorizationState, UserAuthorizationState> {

    override fun invoke(p1: UserAuthorizationState) = p1.copy(
            showProgress = false,
            isValidPrefix = false,
            userPhone = phone,
            userPhoneIsValid = true
    )
}
