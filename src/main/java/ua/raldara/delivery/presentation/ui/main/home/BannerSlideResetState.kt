/*
 * Reducer that clears isMoveToNextSlide to null, copying every other HomeState field unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object BannerSlideResetState : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            isMoveToNextSlide = null
        )
    }
}
