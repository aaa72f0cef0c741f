/*
 * Handles a fetched default region by flagging the state as default, applying the region as the
 * current locale, then requesting banners for its entityId.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.RegionDataModel

internal class DefaultRegionHandler(
    private val viewModel: HomeViewModel
) : (RegionDataModel) -> Unit {

    override fun invoke(region: RegionDataModel) {
        viewModel.updateState(DefaultRegionFetchingUpdate)
        viewModel.setCurrentLocale(region)
        viewModel.fetchBanners(region.entityId)
    }
}
