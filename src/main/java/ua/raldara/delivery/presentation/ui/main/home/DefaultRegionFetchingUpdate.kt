/*
 * State reducer that sets isDefaultRegion to true, marking the current region as the default one.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object DefaultRegionFetchingUpdate : (HomeState) -> HomeState {
    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            isDefaultRegion = true
        )
    }
}
