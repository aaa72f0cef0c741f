/*
 * Holds everything the delivery zones screen shows: a progress flag, zone info, supplement rows,
 * zone models with colors, bounds, centers and a selected index. Its vals never change, so each
 * new state is a new instance.
 */
package ua.raldara.delivery.presentation.ui.main.other.deliveryZones

import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneConfigModel
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZoneInfoModel
import ua.raldara.delivery.presentation.model.location.RegionBoundsModel
import ua.raldara.delivery.tools.location.LatLng

/**
 * The defaults give an empty screen: no progress, null models, empty lists, both colors "#000" and
 * selected index 0.
 */
data class DeliveryZonesState(
    val showProgress: Boolean = false,
    val zoneInfo: DeliveryZoneInfoModel? = null,
    val freeSupplementItems: List<DeliveryZoneFreeSupplementsItem> = listOf(),
    val deliveryZones: List<DeliveryZoneModel> = listOf(),
    val zoneFillColor: String = "#000",
    val zoneStrokeColor: String = "#000",
    val bounds: RegionBoundsModel? = null,
    val zoneInfoCard: DeliveryZoneConfigModel? = null,
    val zonesCenters: List<LatLng> = listOf(),
    val selectedDeliveryZone: Int = 0
)
