/*
 * Function object that passes a possibly null Failure to the fragment's processError.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import ua.raldara.core.exception.Failure

internal class ProcessErrorHandler(
    private val fragment: CheckoutFragment
) : (Failure?) -> Unit {
    override fun invoke(failure: Failure?) {
        fragment.processError(failure)
    }
}
