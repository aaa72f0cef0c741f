/*
 * Supplies navigation directions from the address book; goToEdit carries only the goToEdit action
 * id and passes no arguments.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ua.raldara.delivery.R

class AddressBookFragmentDirections private constructor() {
  companion object {
    fun goToEdit(): NavDirections = ActionOnlyNavDirections(R.id.goToEdit)
  }
}
