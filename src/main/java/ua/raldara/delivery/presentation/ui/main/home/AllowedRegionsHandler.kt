/*
 * Forwards each loaded list of allowed regions to the view model as a RegionsLoadedUpdate, which
 * also hides progress.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.RegionDataModel

internal class AllowedRegionsHandler(
    private val viewModel: HomeViewModel
) : (List<RegionDataModel>) -> Unit {

    override fun invoke(allowedRegions: List<RegionDataModel>) {
        viewModel.updateState(RegionsLoadedUpdate(allowedRegions))
    }
}
