/*
 * Shows the app's languages as a list and lets the user pick one. The view model pushes
 * LanguageState, which processState copies into the adapter. Tapping a row only moves the
 * adapter's own selection, and the view model hears of the choice only when confirm is pressed.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings.languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.LanguagesScreenBinding
import ua.raldara.delivery.presentation.adapters.LanguagesAdapter

class LanguagesFragment : BaseFragment<LanguagesScreenBinding>() {

    private val viewModel by viewModel<LanguagesViewModel>()

    /**
     * Built once per fragment instance, so it survives view recreation; row taps go to
     * changeLocaleSelected.
     */
    private val languagesAdapter by lazy { LanguagesAdapter(::changeLocaleSelected) }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LanguagesScreenBinding {
        return LanguagesScreenBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.currentState.observe(viewLifecycleOwner) { processState(it) }
    }

    override fun LanguagesScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        languages.adapter = languagesAdapter
        confirm.onSingleClick {
            // With nothing selected, confirm does nothing.
            languagesAdapter.selected?.let {
                viewModel.onLocaleSelected(it)
            }
        }
    }

    private fun processState(state: LanguageState) {
        languagesAdapter.selected = state.selectedLocale
        languagesAdapter.replaceItems(state.availableLocales)
    }

    private fun changeLocaleSelected(locale: Locale) {
        languagesAdapter.updateSelected(locale)
    }
}
