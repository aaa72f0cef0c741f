/*
 * Navigation actions out of the settings screen, each built from a fixed action id with no
 * arguments.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ua.raldara.delivery.R

class SettingsFragmentDirections private constructor() {
  public companion object {
    public fun showMailingScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.showMailingScreen)

    public fun showLanguagesScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.showLanguagesScreen)
  }
}
