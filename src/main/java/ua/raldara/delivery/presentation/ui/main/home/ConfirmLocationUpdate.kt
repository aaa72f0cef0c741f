/*
 * State reducer that sets areRegionsFetchingInevitable to true and keeps all other HomeState
 * fields as they were.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object ConfirmLocationUpdate : (HomeState) -> HomeState {
    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            areRegionsFetchingInevitable = true
        )
    }
}
