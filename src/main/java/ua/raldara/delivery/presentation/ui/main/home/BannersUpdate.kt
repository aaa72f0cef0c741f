/*
 * State reducer that puts the given banner list into a copy of HomeState and leaves every other
 * field unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.banners.BannerModel

internal class BannersUpdate(
    private val banners: List<BannerModel>
) : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(banners = banners)
    }
}
