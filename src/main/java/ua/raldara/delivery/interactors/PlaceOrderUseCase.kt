/*
 * Places an order from the checkout screen state by running the remote checkout steps in a fixed
 * order: shipping method, then delivery time quote, then operator settings sync, then one call
 * that sends the address, comment, recall flag and change amount and places the order. If any step
 * fails, its failure comes back at once as Either.Left and no later step runs. On success it
 * fetches payment information for the new order number, clears the local cart database and returns
 * the order and payment data together as OrderData.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.FastOperatorRepository
import ua.raldara.delivery.presentation.model.cart.toStringCode
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState
import ua.raldara.delivery.presentation.ui.main.checkout.selectedDayConfig
import ua.raldara.delivery.presentation.ui.main.checkout.selectedTimeInterval
import ua.raldara.delivery.tools.payment.isCash

class PlaceOrderUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val fastOperatorRepository: FastOperatorRepository,
    private val getShippingAddressRequestUseCase: GetShippingAddressRequestUseCase,
    private val addQuoteDeliveryTimeUseCase: AddQuoteDeliveryTimeUseCase,
    private val cartRepository: CartRepository
) {
    /**
     * The returns inside the fold lambdas leave invoke itself, which Kotlin allows only because
     * fold is inline; each fold's own result is discarded, so each step only decides whether to go
     * on. A null order or null payment information becomes Failure.NoDataError. The cart database
     * is cleared only after both arrive, so a failed payment lookup leaves the cart intact even
     * though the order was already placed.
     */
    operator fun invoke(
        comment: String,
        recall: Boolean,
        state: CheckoutState
    ): Either<Failure, OrderData> {

        logUnlimited("===PlaceOrderUseCase->invoke->${state.selectedShippingMethod.toStringCode()}")

        //set shipping method
        checkoutRepository.setShippingMethodsOnCart(state.selectedShippingMethod.toStringCode()).fold(
            ifLeft = { error ->
                return Either.Left(error)
            },
            ifRight = {}
        )
        val addQuoteDeliveryTimeRequestModel = state.selectedDeliveryTimeType
        // A missing day or time interval falls back to orEmpty rather than null before the
        // delivery time quote.
        val selectedDate = state.selectedDayConfig?.day?.value.orEmpty()
        val selectedTime = state.selectedTimeInterval.orEmpty()

        addQuoteDeliveryTimeUseCase(
            addQuoteDeliveryTimeRequestModel, selectedDate, selectedTime
        ).fold(
            ifLeft = { error -> return Either.Left(error) }, ifRight = {}
        )

        //get fastOperator data
        fastOperatorRepository.syncSettings().fold(ifLeft = { error ->
            return Either.Left(error)
        }, ifRight = {})

        //get shipping address data
        val setShippingAddressOnCartRequestModel = getShippingAddressRequestUseCase.invoke(state)

        // Change is sent only when needChange is set, the payment is cash and an amount is
        // present; for example, a card payment with needChange true gives null.
        val change =
            if (state.needChange && state.selectedPaymentMethod?.isCash == true && state.changeAmount != null)
                state.changeAmount.toString() else null

        //set checkout information and place order
        checkoutRepository.saveCheckoutInformationAndPlaceOrder(
            comment = comment,
            recall = recall,
            address = setShippingAddressOnCartRequestModel,
            changeAmount = change
        ).fold(ifLeft = { error ->
            return Either.Left(error)
        }, ifRight = { orderData ->
            orderData ?: return Either.Left(Failure.NoDataError())
            //get payment data
            checkoutRepository.getPaymentInformationAfterPlaceOrder(orderData.number).fold(
                ifLeft = { error ->
                    return Either.Left(error)
                }, ifRight = { paymentInformation ->
                    paymentInformation ?: return Either.Left(Failure.NoDataError())
                    cartRepository.clearCartDb()

                    return Either.Right(OrderData(orderData, paymentInformation))
                }
            )

        })
    }
}
