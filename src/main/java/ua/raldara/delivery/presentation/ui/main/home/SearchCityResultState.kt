/*
 * Reducer that replaces allowedRegions with each found region's data, keeping the result order. An
 * empty result list sets allowedRegions to an empty list.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.RegionFindModel

internal class SearchCityResultState(
    private val result: List<RegionFindModel>
) : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            allowedRegions = result.map { it.data }
        )
    }
}
