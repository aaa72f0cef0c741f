/*
 * Renders the bonus program page by observing the view model's state and failure streams. Each
 * state toggles the fullscreen progress dialog from the delegate and, when it carries a page,
 * fills the percent table, labels and rules text. networkRefresh asks the view model to reload the
 * page.
 */
package ua.raldara.delivery.presentation.ui.main.other.bonuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.data.network.models.BonusPageModel
import ua.raldara.delivery.databinding.BonusesInfoScreenBinding
import ua.raldara.delivery.presentation.adapters.BonusesPercentAdapter
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.decorator.createDividerItemDecoration

class BonusesInfoFragment :
        BaseFragment<BonusesInfoScreenBinding>(),
        FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    /**
     * This is assigned in setupLayout and read by bindBonusPage, so binding a page before
     * setupLayout runs throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BonusesPercentAdapter
    private val viewModel: BonusesInfoViewModel by viewModel()

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): BonusesInfoScreenBinding {
        return BonusesInfoScreenBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentState.observe(viewLifecycleOwner) { processState(it) }
        viewModel.failure.observe(viewLifecycleOwner) { processError(it) }
    }

    /**
     * A null state changes nothing. Progress and page are handled independently, so one state can
     * dismiss the dialog and bind data.
     */
    fun processState(state: BonusesInfoState?) {
        when {
            state?.showProgress == true -> showProgress(childFragmentManager)
            state?.showProgress == false -> dismissProgress()
        }

        state?.bonusPage?.let { bindBonusPage(it) }
    }

    /**
     * When the view is gone, binding is null and no view is updated.
     */
    private fun bindBonusPage(bonusPage: BonusPageModel) = binding?.apply {
        adapter.replaceItems(bonusPage.discountPercent)
        priceCoefficient.text = getString(R.string.bonus_coefficient_label, bonusPage.priceCoefficientLabel)

        availableBonus.text = bonusPage.monthValidLabel
        // Strip the rules hint together with the character preceding it
        rules.text = (bonusPage.discountDescription ?: "").let {
            // For example, with a four-character hint at index 3, start is 2 and end is 7, so the
            // removal covers the character before the hint and the hint itself; a missing hint
            // gives start -2.
            val start = it.indexOf(getString(R.string.bonuses_rules_hint)) - 1
            val end = start + getString(R.string.bonuses_rules_hint).length + 1
            // A hint at index 0 gives start -1, which is clamped to 0, so only the hint is
            // removed.
            val html = if (start < -1) it else it.removeRange(start.coerceAtLeast(0), end).toString()
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun BonusesInfoScreenBinding.setupLayout() = with(this) {
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        adapter = BonusesPercentAdapter()
        bonusTable.addItemDecoration(createDividerItemDecoration(requireContext(), color = R.color.grayscale_90))
        bonusTable.addItemDecoration(createDividerItemDecoration(requireContext(), 0, R.color.grayscale_90))
        bonusTable.adapter = adapter
    }

    /**
     * The reloaded page and any error arrive through the observers registered in onViewCreated.
     */
    override fun networkRefresh() {
        viewModel.getBonusPage()
    }

}
