/*
 * Success callback that wraps the region search results in SearchCityResultState and applies it
 * through the view model's updateState.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.RegionFindModel

internal class SearchCityResultUpdated(
    private val viewModel: HomeViewModel
) : (List<RegionFindModel>) -> Unit {

    override fun invoke(result: List<RegionFindModel>) {
        viewModel.updateState(SearchCityResultState(result))
    }
}
