/*
 * Holds the selectable regions and the chosen one, both null until set.
 */
package ua.raldara.delivery.presentation.ui.select_region

import ua.raldara.delivery.presentation.model.location.RegionDataModel

data class SelectRegionState(
    val allowedRegions: List<RegionDataModel>? = null,
    val selectedRegion: RegionDataModel? = null
)
