package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Any other length, e.g. 3 or 5 characters, clears isCodeValid instead.
 */
@FlowPreview
@ExperimentalCoroutinesApi
internal suspend fun UserAuthorizationViewModel.validateCode(code: String) {
    // A complete 4-character code is sent right away
    if (code.length == 4) sendCode(code)
    else updateState(ValidateCodeResetState)
}
