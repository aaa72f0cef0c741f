/*
 * Navigation directions from the OTP input screen, with a single argument-free action to the user
 * data input destination.
 */
package ua.raldara.delivery.presentation.ui.authorization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.delivery.R

class OtpInputFragmentDirections private constructor() {
  companion object {
    public fun actionOtpInputFragmentToUserDataInputFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpInputFragment_to_userDataInputFragment)
  }
}
