package ua.raldara.delivery.presentation.ui.main.locationPicker

// Initial state update that stores the city id on the state.
internal class InitCityUpdate(
    private val cityId: String,
) : (LocationPickerState) -> LocationPickerState {

    override fun invoke(state: LocationPickerState): LocationPickerState {
        // Only the id is replaced, so location and city name stay as they were.
        return state.copy(cityId = cityId)
    }

}
