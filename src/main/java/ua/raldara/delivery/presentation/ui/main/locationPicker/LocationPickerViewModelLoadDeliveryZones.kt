/*
 * Fetches delivery zones for a region and stores them in picker state along with polygon colours
 * taken from store config, with fixed fallbacks.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

internal suspend fun LocationPickerViewModel.loadDeliveryZonesBody(id: String?) {
	// The region falls back from the argument to the selected region header and then the current
	// one, and if all are null nothing is loaded.
	val selectedRegionId = id ?: appPreferences.selectedRegionHeader ?: appPreferences.currentRegionHeader ?: return
	val storeConfig = getStoreConfig()
	deliveryZonesRepository.getDeliveryZones(selectedRegionId).either(failure::postValue) {
		updateState { state ->
			val fillColor = storeConfig?.polygonFillColor ?: "#66A016D9"
			val strokeColor = storeConfig?.polygonStrokeColor ?: "#806400D9"
			val outFillColor = storeConfig?.secondaryPolygonFillColor ?: "#66a016d9"
			val outStrokeColor = storeConfig?.secondaryPolygonStrokeColor ?: "#806400D9"
			state.copy(deliveryZones = it, polygonFillColor = fillColor, polygonStrokeColor = strokeColor,
				secondaryPolygonFillColor = outFillColor, secondaryPolygonStrokeColor = outStrokeColor)
		}
	}
}
