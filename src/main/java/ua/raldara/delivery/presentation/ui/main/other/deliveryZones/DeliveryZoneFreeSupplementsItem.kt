/*
 * Wraps a free-supplements model as one list row, with a flag marking header rows.
 */
package ua.raldara.delivery.presentation.ui.main.other.deliveryZones

import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZoneFreeSupplementsTypesModel

/**
 * isHeader defaults to false, so only rows built with it set are headers.
 */
data class DeliveryZoneFreeSupplementsItem(
    val isHeader: Boolean = false,
    val data: DeliveryZoneFreeSupplementsTypesModel,
)
