/*
 * Reducer that sets isMoveToNextSlide to true; BannerSlideResetState later clears it back to null.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object TimerFinishedState : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(isMoveToNextSlide = true)
    }
}
