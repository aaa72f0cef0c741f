/*
 * Success callback that wraps each received count in FetchNotificationsCountState and applies it
 * through the view model.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal class NotificationsCountUpdated(
    private val viewModel: HomeViewModel
): (Int) -> Unit {

    override fun invoke(count: Int) {
        viewModel.updateState(FetchNotificationsCountState(count))
    }
}
