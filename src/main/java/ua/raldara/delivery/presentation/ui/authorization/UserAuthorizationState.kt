/*
 * Holds one immutable snapshot of the phone authorization flow, covering phone entry, code sending
 * and resending, code validation, the resend timer, registration fields and error display.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.ValidationCodeModel
import ua.raldara.delivery.presentation.model.auth.PhoneCheckResultModel
import ua.raldara.delivery.presentation.model.auth.ResendCodeModel
import ua.raldara.delivery.presentation.model.cms_advanced.CmsAdvancedPage

/**
 * Every field has a default, so a no-argument call gives a start state with no progress, resending
 * allowed and the button in TIMER. Most Boolean? fields start null, so null, true and false are
 * three distinct states. Being a data class, copy() changes single fields and equality compares
 * every field.
 */
data class UserAuthorizationState(
   val showProgress: Boolean = false,
   val sendPhoneResult: PhoneCheckResultModel? = null,
   val userPhone: String? = null,
   val confidentialityPage: CmsAdvancedPage? = null,
   val resendCodeResult: ResendCodeModel? = null,
   val validateCodeResult: ValidationCodeModel? = null,
   val customerCreatedSuccessful: Boolean? = null,
   val userFieldUpdateSuccessful: Boolean? = null,
   val showKeyboard: Boolean? = null,
   val userPhoneIsValid: Boolean = false,
   val isPhoneSendSuccessful: Boolean? = null,
   val errorMessage: String? = null,
   val buttonState: ButtonState? = ButtonState.TIMER,
   val isCodeResend: Boolean = false,
   val isCodeValid: Boolean = false,
   val timerSecondLeft: Long? = null,
   val isCanResendSms: Boolean = true,
   val userName: String? = null,
   val userSurname: String? = null,
   val userEmail: String? = null,
   val isRegistrationSkipped: Boolean = false,
   val isRegistrationFinished: Boolean = false,
   val phoneValidationInfo: String? = null,
   val isValidPrefix: Boolean = false,
   val isValidationCodeResponse: Boolean = false,
   val isError: Boolean = false

)
