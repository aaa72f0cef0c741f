/*
 * Activity that hosts the settings screen, with its content inflated through the base class's
 * setBinding hook.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.SettingsActivityScreenBinding

class SettingsActivity: BaseActivity<SettingsActivityScreenBinding>() {
    companion object {
        /**
         * Starts the screen with an explicit intent and no extras or flags, so callers pass only a
         * Context.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettingsActivityScreenBinding =
        SettingsActivityScreenBinding.inflate(inflater)

}
