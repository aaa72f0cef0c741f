package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.core.exception.Failure

/** Passes a failure on to the view model's state error handling. */
class StateErrorHandler(private val viewModel: HomeViewModel) : (Failure) -> Unit {
   /**
    * Every failure goes to handleStateError, whichever request raised it.
    */
   override fun invoke(failure: Failure) {
      viewModel.handleStateError(failure)
   }
}
