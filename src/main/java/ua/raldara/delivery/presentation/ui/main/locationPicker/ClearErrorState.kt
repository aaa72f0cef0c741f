package ua.raldara.delivery.presentation.ui.main.locationPicker

// Turns the loading flag off after an error, keeping the rest of the state.
internal object ClearErrorState : (LocationPickerState) -> LocationPickerState {

    override fun invoke(state: LocationPickerState): LocationPickerState {
        // Location, address and view states are left exactly as they were.
        return state.copy(showLoader = false)
    }

}
