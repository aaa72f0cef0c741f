/*
 * Holds the payment screen state. A caller stores the order id with setOrderId, then
 * checkPaymentSuccess fetches that order on the io dispatcher and sets status to Error when its
 * statusType is "failed", or to Paid otherwise. A fetch failure goes to handleStateError, which
 * posts the failure and clears showProgress but leaves status unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.OrdersRepository

class PaymentViewModel(
    private val dispatchers: CustomDispatchers,
    private val ordersRepository: OrdersRepository
) : StateViewModel<PaymentState>(dispatchers) {

    override val initialState: PaymentState = PaymentState()

    override fun handleStateError(error: Failure) {
        updateState {
            // postValue is used because this is reached from the io coroutine in
            // checkPaymentSuccess.
            failure.postValue(error)
            copy(
                showProgress = false
            )
        }
    }

    private fun onPaymentSuccess() {
        updateState { copy(status = PaymentStatus.Paid) }
    }

    private fun onPaymentError() {
        updateState { copy(status = PaymentStatus.Error) }
    }

    fun setOrderId(orderId: String) {
        updateState { copy(orderId = orderId) }
    }

    fun checkPaymentSuccess(): Job = viewModelScope.launch(dispatchers.io) {
        // The id is read when the coroutine starts, so setOrderId must be called before this.
        val orderId = currentStateValue.orderId
        ordersRepository.fetchCustomerOrder(orderId, false).either(::handleStateError) { order ->
            Timber.d("Order status = ${order.statusType}")
            // This is an exact, case-sensitive match, so "Failed" or any other string leads to
            // Paid.
            if (order.statusType == PAYMENT_FAILED) {
                onPaymentError()
                return@either Unit
            }

            onPaymentSuccess()
        }
    }

    private companion object {
        const val PAYMENT_FAILED = "failed"
    }
}
