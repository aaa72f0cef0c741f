/*
 * Reducer that stores the given code as selectedLocationCode and copies every other HomeState
 * field unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal class ChangedLocationState(
    private val code: String
) : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            selectedLocationCode = code
        )
    }
}
