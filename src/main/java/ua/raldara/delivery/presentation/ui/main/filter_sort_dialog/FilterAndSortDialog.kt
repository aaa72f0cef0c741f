/*
 * A bottom sheet lets the user choose a sort field, a card or list displaying mode and aggregation
 * filter options, and hands the choices to the caller when it closes. getInstance builds the
 * selection lists from the caller's current state. It creates the three adapters wired to the
 * handle methods and fills selectedFilterOptions through prepopulateResult, so closing without a
 * tap still reports the starting selection. Each handle method rebuilds its list, resubmits it to
 * its adapter and writes into selectedFilterOptions, and onDismiss passes that model to the
 * callback. setupLayout only attaches adapters made beforehand, so getInstance must run before the
 * view is set up.
 */
package ua.raldara.delivery.presentation.ui.main.filter_sort_dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.updated
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.data.network.models.searchAndFilter.AggregationFilter
import ua.raldara.delivery.data.network.models.searchAndFilter.FilterOption
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectSortedFilter
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectedAggregationFilter
import ua.raldara.delivery.data.network.models.searchAndFilter.SortFields
import ua.raldara.delivery.databinding.DialogFilterAndSortingLayoutBinding
import ua.raldara.delivery.presentation.adapters.DisplayingModeAdapter
import ua.raldara.delivery.presentation.adapters.FilterAdapter
import ua.raldara.delivery.presentation.adapters.SortAdapter
import ua.raldara.delivery.presentation.model.displaying_mode.DisplayingModeModel
import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingModes
import ua.raldara.delivery.presentation.model.filter_and_sort_model.FilterAndSortOptionsModel
import ua.raldara.delivery.presentation.ui.main.catalog.containsOption
import ua.raldara.delivery.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

class FilterAndSortDialog : BaseBottomDialogFragment<DialogFilterAndSortingLayoutBinding>(
    cornerRadius = R.dimen.normal_16dp
) {
    override val isFullHeight: Boolean = false

    /**
     * Created in getInstance before any view exists and attached in setupLayout; stays null when
     * there are no sort options, leaving rvSorting without an adapter.
     */
    private var sortingDialogAdapter: SortAdapter? = null
    private var displayingModeDialogAdapter: DisplayingModeAdapter? = null
    private var filterDialogAdapter: FilterAdapter? = null

    private var selectedAllFilters: ((FilterAndSortOptionsModel) -> Unit)? = null
    /**
     * Mutated in place by the handle methods and prepopulateResult; this same instance is given to
     * the callback.
     */
    private var selectedFilterOptions = FilterAndSortOptionsModel()
    /**
     * Options of every aggregation in aggregationsToShow, flattened in order; the filter adapter
     * receives this list, and handleFilterOption indexes into it.
     */
    private var sortedFilterOption = listOf<SelectedAggregationFilter>()
    /**
     * Null when sortingFields or its options are null.
     */
    private var sortedSortOption: List<SelectSortedFilter>? = listOf()
    /**
     * Only used to count options when deciding whether the filter section is shown.
     */
    private var initialAggregations: List<Aggregation> = emptyList()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFilterAndSortingLayoutBinding {
        return DialogFilterAndSortingLayoutBinding.inflate(inflater, container, false)
    }

    override fun DialogFilterAndSortingLayoutBinding.setupLayout() {
        rvSorting.adapter = sortingDialogAdapter
        rvDisplaying.adapter = displayingModeDialogAdapter
        // The choices reach the catalog on dismiss (onDismiss).
        confirmButton.setOnClickListener { dismiss() }
        with(rvFilling) {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            addItemDecoration(
                HorizontalMarginItemDecoration(
                    resources.getDimension(
                        R.dimen.normal_5dp
                    ), isOnlyStartMargin = true
                )
            )
            addItemDecoration(
                VerticalMarginItemDecoration(
                    resources.getDimension(R.dimen.normal_5dp),
                    isOnlyStartMargin = true
                )
            )
        }
        // Counts initialAggregations, not the aggregationsToShow that feed the adapter. Example:
        // two aggregations with one option each give 2, so the section shows; one option in total
        // hides it.
        val optionsCount = initialAggregations.sumOf {
            it.options.size
        }
        if (optionsCount > 1) {
            rvFilling.adapter = filterDialogAdapter
            rvFilling.visible()
            tvTitleFilling.visible()
        } else {
            rvFilling.gone()
            tvTitleFilling.gone()
        }
    }

    /**
     * Runs on any dismissal, not only the confirm button, so whatever is selected at that moment
     * is delivered.
     */
    override fun onDismiss(dialog: DialogInterface) {
        selectedAllFilters?.invoke(selectedFilterOptions)
        super.onDismiss(dialog)
    }

    fun handleFilterOption(filterOptions: SelectedAggregationFilter?) {
        val index =
            sortedFilterOption.indexOfFirst { it.data == filterOptions?.data }
        // The new state is read before the loop below clears isSelected on the shared objects in
        // place. Example: A selected, B not; tapping B yields only B selected, tapping A yields
        // none selected.
        val changingFilter = sortedFilterOption[index].copy(
            isSelected = !sortedFilterOption[index].isSelected
        )
        sortedFilterOption.forEach {
            it.isSelected = false
        }
        sortedFilterOption = sortedFilterOption.updated(index, changingFilter)
        filterDialogAdapter?.submitList(sortedFilterOption)

        // After a tap this holds at most one option's data.
        selectedFilterOptions.selectedAggregation = sortedFilterOption.filter { it.isSelected }.map {
            it.data
        }
    }

    /**
     * Radio-style toggle: only the tapped option can end up selected, and only if it was
     * unselected when tapped, so tapping the current sort clears it and selectedSort becomes null.
     */
    fun handleSelectedOption(filterOption: SelectSortedFilter) {
        sortedSortOption = sortedSortOption?.map {
            it.copy(isSelected = filterOption.option == it.option && !filterOption.isSelected)
        }
        sortingDialogAdapter?.submitList(sortedSortOption)

        val selectedOption = sortedSortOption?.firstOrNull {
            it.isSelected
        }
        selectedFilterOptions.selectedSort = selectedOption?.option
    }

    /**
     * Unlike sorting, tapping the current mode keeps it selected; a null model leaves both modes
     * unselected.
     */
    fun handleDisplayingMode(displayingModeModel: DisplayingModeModel?) {
        displayingModeDialogAdapter?.submitList(AVAILABLE_DISPLAYING_MODES.map {
            it.copy(isSelected = it.mode == displayingModeModel?.mode)
        })
        selectedFilterOptions.selectedDisplayingMode = displayingModeModel
    }

    /**
     * Repeats the result-writing steps of the sort and filter handlers for the initial state;
     * selectedDisplayingMode is not set here and only changes once handleDisplayingMode runs.
     */
    private fun prepopulateResult() {
        selectedFilterOptions.selectedSort = sortedSortOption?.firstOrNull {
            it.isSelected
        }?.option
        selectedFilterOptions.selectedAggregation =
            sortedFilterOption.filter { it.isSelected }.map {
                it.data
            }
    }

    companion object {

        /**
         * Fixed card-then-list order; callers copy from it, so selection state is never stored in
         * this list.
         */
        private val AVAILABLE_DISPLAYING_MODES =
            listOf(
                DisplayingModeModel(mode = ProductsDisplayingModes.CARD),
                DisplayingModeModel(mode = ProductsDisplayingModes.LIST)
            )

        fun getInstance(
            sortingFields: SortFields?,
            selectedSortingField: FilterOption?,
            selectedDisplayingMode: ProductsDisplayingModes,
            aggregation: List<Aggregation>?,
            selectedAggregations: List<Aggregation>?,
            selectedAllFilterOptions: ((FilterAndSortOptionsModel) -> Unit)?,
            aggregationsToShow: List<Aggregation>?
        ): FilterAndSortDialog {
            val dialog = FilterAndSortDialog()
            dialog.initialAggregations = aggregation.orEmpty()
            // An option starts selected when its value equals the value of selectedSortingField.
            dialog.sortedSortOption = sortingFields?.options?.map {
                SelectSortedFilter(
                    it.value == selectedSortingField?.value,
                    it
                )
            }

            dialog.sortingDialogAdapter =
                if (sortingFields?.options == null) {
                    null
                } else SortAdapter(dialog.sortedSortOption, dialog::handleSelectedOption)

            dialog.displayingModeDialogAdapter =
                DisplayingModeAdapter(AVAILABLE_DISPLAYING_MODES.map {
                    it.copy(isSelected = it.mode == selectedDisplayingMode)
                }, dialog::handleDisplayingMode)

            // An option starts selected when selectedAggregations holds an aggregation with the
            // same attributeCode that contains it. sortedBy is stable, so options [x, y, z] with y
            // selected become [y, x, z].
            aggregationsToShow?.forEach { aggregation ->
                // Selected options are placed first
                dialog.sortedFilterOption += aggregation.options.map {
                    SelectedAggregationFilter(
                        selectedAggregations.orEmpty().filter { selected -> selected.attributeCode == aggregation.attributeCode }.containsOption(it),
                        AggregationFilter(aggregation.attributeCode, it)
                    )
                }.sortedBy { !it.isSelected }
            }
            dialog.filterDialogAdapter =
                FilterAdapter(
                    dialog.sortedFilterOption,
                    dialog::handleFilterOption
                )
            // Must follow the building of sortedSortOption and sortedFilterOption, since it reads
            // both.
            dialog.prepopulateResult()
            dialog.selectedAllFilters = selectedAllFilterOptions
            return dialog
        }
    }
}
