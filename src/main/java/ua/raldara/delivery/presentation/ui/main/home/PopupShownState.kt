/*
 * Reducer that clears showPopup to null once a popup has been handled.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object PopupShownState : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            showPopup = null,
        )
    }
}
