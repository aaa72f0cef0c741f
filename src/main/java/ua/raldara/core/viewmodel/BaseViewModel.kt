/*
 * Base view model that posts each failure to a single-delivery event, so the observing screen
 * handles it once; postValue lets background threads report.
 */
package ua.raldara.core.viewmodel

import androidx.lifecycle.ViewModel
import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

abstract class BaseViewModel : ViewModel() {

    val failure: SingleLiveEvent<Failure> = SingleLiveEvent()

    open fun handleFailure(failure: Failure) {
        this.failure.postValue(failure)
    }
}
