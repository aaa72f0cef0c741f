package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

// Posts a failure to the view model's failure SingleLiveEvent.
internal class FailurePoster(
    private val liveEvent: SingleLiveEvent<Failure>,
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        // Uses postValue rather than setValue, so this can be called off the main thread.
        liveEvent.postValue(failure)
    }

}
