/*
 * Reducer that writes the given count into notificationsCount; NotificationsCountUpdated builds it
 * from each count it receives.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal class FetchNotificationsCountState(
    private val count: Int
) : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            notificationsCount = count
        )
    }
}
