/*
 * State reducer that stores the allowed regions and hides progress; it reverses what
 * RegionsLoadingUpdate sets before loading.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.RegionDataModel

internal class RegionsLoadedUpdate(
    private val allowedRegions: List<RegionDataModel>
) : (HomeState) -> HomeState {
    
    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            showProgress = false,
            allowedRegions = allowedRegions
        )
    }
}
