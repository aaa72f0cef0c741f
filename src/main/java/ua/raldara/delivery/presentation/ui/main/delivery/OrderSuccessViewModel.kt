/*
 * Checks whether an app review may be requested and posts a review, exposing both outcomes as
 * LiveData. The check runs on the io dispatcher once the LiveData becomes active; a posted
 * review's result goes to isReviewPosted, and failures go to handleFailure on the main dispatcher.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.raldara.core.exception.Failure
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.data.network.repository.StoreRepository

class OrderSuccessViewModel(
    private val dispatchers: CustomDispatchers,
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    val isCanRequestAppReviewLiveData: LiveData<Boolean> = liveData {
        withContext(dispatchers.io) {
            val response = storeRepository.isCanRequestAppReview()
            // A null from getRightOrNull is emitted as false.
            val result = response.getRightOrNull() ?: false
            emit(result)
        }
    }

    /**
     * Filled with postValue from an io thread, because setValue must run on the main thread.
     */
    val isReviewPosted: MutableLiveData<Boolean> = MutableLiveData()

    fun postNewAppReview(isRejected: Boolean, rating: Int = 0, comment: String? = null) {
        viewModelScope.launch(dispatchers.io) {
            // A null comment is sent as an empty string.
            storeRepository.postNewAppReview(isRejected, rating, comment.orEmpty())
                .either(::processError, isReviewPosted::postValue)
        }
    }

    // Failures are handled on the main dispatcher
    private fun processError(failure: Failure): Job = viewModelScope.launch(dispatchers.main) {
        handleFailure(failure)
    }
}
