/*
 * Failure callback for the support phone lookup that forwards every failure to the view model's
 * state error handling.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.core.exception.Failure

internal class LoadSupportPhoneNumberErrorHandler(private val viewModel: LocationPickerViewModel) : (Failure) -> Unit {

	override fun invoke(failure: Failure) {
		viewModel.handleStateError(failure)
	}
}
