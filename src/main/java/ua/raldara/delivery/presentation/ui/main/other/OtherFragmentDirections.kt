/*
 * Holds navigation actions for this screen; showCards returns an action to R.id.showCards that
 * takes no arguments.
 */
package ua.raldara.delivery.presentation.ui.main.other

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ua.raldara.delivery.R

class OtherFragmentDirections private constructor() {
  companion object {
    public fun showCards(): NavDirections = ActionOnlyNavDirections(R.id.showCards)
  }
}
