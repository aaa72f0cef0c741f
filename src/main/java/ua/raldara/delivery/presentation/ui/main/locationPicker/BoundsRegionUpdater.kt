package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.model.location.RegionBoundsModel

// Posts the region bounds into the view model state.
internal class BoundsRegionUpdater(
    private val viewModel: LocationPickerViewModel,
) : (RegionBoundsModel) -> Unit {

    override fun invoke(bounds: RegionBoundsModel) {
        // Only bounds change, and every other field of the current state is kept.
        viewModel.updateState { copy(zoneBounds = bounds) }
    }

}
