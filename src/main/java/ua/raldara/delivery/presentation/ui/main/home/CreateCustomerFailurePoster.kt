/*
 * Posts each customer-creation failure it is invoked with to the SingleLiveEvent supplied at
 * construction.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

internal class CreateCustomerFailurePoster(
    private val receiver: SingleLiveEvent<Failure>
) {

    suspend operator fun invoke(failure: Failure) {
        receiver.postValue(failure)
    }
}
