/*
 * Reducer that stores the given flag as locationConfirmationSkipped and copies every other field
 * unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal class LocationConfirmSkippedState(
    private val isSkipped: Boolean
) : (HomeState) -> HomeState {

override fun invoke(state: HomeState): HomeState {
    return state.copy(locationConfirmationSkipped = isSkipped)
}
}
