/*
 * Builds the settings screen: the toolbar closes the hosting activity, the language row opens the
 * language screen, and the mailing row is shown only when stored preferences hold a customer cart
 * id.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import org.koin.android.ext.android.inject

import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.databinding.SettingsScreenBinding

class SettingsFragment: BaseFragment<SettingsScreenBinding>() {
    private val appStorage: AppPreferences by inject()
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettingsScreenBinding =
        SettingsScreenBinding.inflate(inflater)

    override fun SettingsScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            // Finishes the whole hosting activity rather than popping this fragment from the
            // navigation stack.
            requireActivity().finish()
        }
        language.onSingleClick {
            findNavController().navigate(SettingsFragmentDirections.showLanguagesScreen())
        }
        // Checked once when the layout is set up, so a cart id stored later does not reveal the
        // row until the layout is rebuilt.
        mailing.isVisible = appStorage.customerCartId != null
        mailing.onSingleClick { findNavController().navigate(SettingsFragmentDirections.showMailingScreen()) }
    }


}
