/*
 * State reducer run before regions load: it shows progress and clears allowedRegions to null.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object RegionsLoadingUpdate : (HomeState) -> HomeState {
    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            showProgress = true,
            allowedRegions = null
        )
    }
}
