/*
 * A view model for a customer's delivery orders: it pages through the order list, loads one order,
 * reorders into the cart, polls a courier's position and reads the device's last location. Each
 * operation launches on the io dispatcher and writes results into OrdersState through updateState.
 * Repository failures go to handleStateError. Paging depends on state.page and orders building up
 * across loadOrders calls, so resetState clears them before a fresh load.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.network.repository.OrdersRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider
import ua.raldara.delivery.tools.preference.isAuthenticated

class OrdersViewModel(
    private val dispatchers: CustomDispatchers,
    private val appPreferences: AppPreferences,
    private val ordersRepository: OrdersRepository,
    private val cartRepository: CartRepository,
    private val locationPermissionChecker: LocationPermissionChecker,
    private val locationProvider: LocationProvider,
) : StateViewModel<OrdersState>(dispatchers) {

    override val initialState = OrdersState()

    private var courierLocationJob: Job? = null
    /**
     * Converts seconds to the milliseconds that delay expects: 10 × 1000 = 10000 ms between
     * courier polls.
     */
    private val courierLocationRefreshInterval: Long = LOCATION_POLL_INTERVAL_SEC * 1000L
    var autoStartDetailsOpened: Boolean = false

    /**
     * Runs handleFailure on the current state and then clears isLoading, so a failed request
     * routed here doesn't leave the loader showing.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(isLoading = false)
        }
    }

    fun loadOrders(showLoader: Boolean = true) = viewModelScope.launch(dispatchers.io) {
        // A signed-out user gets an empty list with no network call.
        if (!appPreferences.isAuthenticated()) {
            updateState { copy(isLoading = false, orders = emptyList()) }
            return@launch
        }
        updateState { copy(isLoading = showLoader, isLoadingNextPage = true) }
        // The page is read before the request, and nextPage is stored only on success, so a failed
        // call retries the same page; e.g. page 0 is fetched and state.page becomes 1.
        val page = currentStateValue.page
        val nextPage = page + 1
        // Pages hold 20 items; isLastPage is set when the current page equals the total, e.g. page
        // 3 of 3.
        ordersRepository.fetchCustomerOrders(page, 20).either(::handleStateError) { orders ->
            val updatedOrders = currentStateValue.orders + orders.items
            updateState {
                copy(
                    isLoading = false,
                    isLoadingNextPage = false,
                    page = nextPage, isLastPage = orders.pageInfo.totalPages == orders.pageInfo.currentPage,
                    orders = updatedOrders,
                    selectedStoreCode = appPreferences.storeCode
                )
            }
        }
    }

    /**
     * Replaces the whole state, so page and orders start over while orderId is kept by default;
     * loadOrders waits for that update to finish so it reads the reset page.
     */
    fun resetState(orderId: String? = currentStateValue.orderId) {
        updateState { OrdersState(orderId = orderId) }.invokeOnCompletion {
            loadOrders()
        }
    }

    fun loadOrder(orderId: String, showLoader: Boolean = true) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isLoading = showLoader) }
        ordersRepository.fetchCustomerOrder(orderId, false).either(::handleStateError) { order ->
            updateState { copy(isLoading = false, selectedOrder = order, selectedStoreCode = appPreferences.storeCode) }
        }
    }

    fun reorder(orderNumber: String) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(isLoading = true) }
        cartRepository.reorderItems(orderNumber).either(::handleStateError) {
            updateState { copy(isLoading = false, isReorderSuccess = true) }
        }
    }

    fun listenCourierPosition(orderId: String) {
        // Cancels any earlier poller so only one job polls at a time.
        courierLocationJob?.cancel()
        courierLocationJob = viewModelScope.launch(dispatchers.io) {
            // Ends only through cancellation, which delay honours.
            while (true) {
                // Failures are ignored; the next poll tries again
                ordersRepository.getCourierLocation(orderId).either({ }) { loc ->
                    updateState { copy(courierLocation = loc) }
                }
                delay(courierLocationRefreshInterval)
            }
        }
    }

    fun stopListenCourierPosition() {
        courierLocationJob?.cancel()
    }

    fun findMe() {
        // Does nothing when permission is missing or GPS is off.
        if (locationPermissionChecker.isGranted() && locationPermissionChecker.isGPSEnabled()) {
            viewModelScope.launch(dispatchers.io) {
                val location = locationProvider.getLastLocation()
                updateState { copy(myLocation = location) }
            }
        }
    }

    /**
     * Called with no argument, this clears the stored order id.
     */
    fun updateOrderId(orderId: String? = null) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(orderId = orderId) }
    }

    private companion object {
        const val LOCATION_POLL_INTERVAL_SEC = 10
    }

}
