/*
 * Builds the navigation action from the profile screen to the field editor. editProfileField wraps
 * a field type and its current value into NavDirections with action id R.id.editProfileField and
 * an arguments bundle that carries both.
 */
package ua.raldara.delivery.presentation.ui.main.other.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.raldara.delivery.R

class ProfileFragmentDirections private constructor() {
  private data class EditProfileField(
    val fieldType: String,
    val fieldValue: String
  ) : NavDirections {
    override val actionId: Int = R.id.editProfileField

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read.
        val result = Bundle()
        result.putString("fieldType", this.fieldType)
        result.putString("fieldValue", this.fieldValue)
        return result
      }
  }

  companion object {
    fun editProfileField(fieldType: String, fieldValue: String): NavDirections =
      EditProfileField(fieldType, fieldValue)
  }
}
