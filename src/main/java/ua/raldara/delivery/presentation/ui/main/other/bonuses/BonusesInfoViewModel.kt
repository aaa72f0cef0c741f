/*
 * Loads the bonuses page into screen state. Construction starts a fetch on the IO dispatcher that
 * first turns progress on. The repository result then either stores the bonus page or goes to
 * handleStateError, and both paths turn progress off.
 */
package ua.raldara.delivery.presentation.ui.main.other.bonuses

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.CustomerRepository

class BonusesInfoViewModel(private val dispatchers: CustomDispatchers,
                           private val customerRepository: CustomerRepository): StateViewModel<BonusesInfoState>(dispatchers) {
    init {
        getBonusPage()
    }

    override val initialState = BonusesInfoState()

    /**
     * Returns the Job so a caller can cancel or await a reload, and each call shows progress
     * again.
     */
    fun getBonusPage(): Job = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true) }

        customerRepository.getBonusesPage().either(::handleStateError) { model ->
            updateState { copy(showProgress = false, bonusPage = model.bonusPage) }
        }
    }

    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(showProgress = false)
        }
    }
}
