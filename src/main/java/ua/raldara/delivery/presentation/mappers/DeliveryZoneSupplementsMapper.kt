/*
 * Wraps a free-supplements type model in a list item, with an optional flag that marks it as a
 * header.
 */
package ua.raldara.delivery.presentation.mappers

import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZoneFreeSupplementsTypesModel
import ua.raldara.delivery.presentation.ui.main.other.deliveryZones.DeliveryZoneFreeSupplementsItem

fun  DeliveryZoneFreeSupplementsTypesModel.toItem(isHeader : Boolean = false) =
    DeliveryZoneFreeSupplementsItem(isHeader, this)
