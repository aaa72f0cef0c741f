/*
 * Suspending extension that hands delivery-time refresh to the view model.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal suspend fun CheckoutFragment.startDeliveryTimePollingRefresh() {
    viewModel.startPeriodicDeliveryTimeRefresh()
}
