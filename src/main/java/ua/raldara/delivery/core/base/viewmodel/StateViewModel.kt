/*
 * Holds a screen state of type T in LiveData and changes it only through updateState, which
 * applies a copy-style transform of the current value on the main dispatcher.
 */
package ua.raldara.delivery.core.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.delivery.core.base.CustomDispatchers

abstract class StateViewModel<T> constructor(
    private val dispatchers: CustomDispatchers
) : BaseViewModel() {

    protected abstract val initialState: T

    abstract fun handleStateError(failure: Failure)

    val currentState = MutableLiveData<T>()

    /**
     * Before the first update the LiveData is empty, so reads fall back to initialState.
     */
    val currentStateValue: T get() = currentState.value ?: initialState

    fun updateState(stateUpdate: T.() -> T) = viewModelScope.launch(dispatchers.main) {
        currentState.value = stateUpdate.invoke(currentStateValue)
    }

}
