/*
 * Reducer that sets askLocationPermission to false and copies every other HomeState field
 * unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object PermissionAskedState : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            askLocationPermission = false
        )
    }
}
