/*
 * Identity needs both isHeader and data to match, so any change to data makes DiffUtil remove the
 * old row and insert a new one. areContentsTheSame then differs only on other fields.
 */
package ua.raldara.delivery.presentation.adapters.diffCallbacks

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.ui.main.other.deliveryZones.DeliveryZoneFreeSupplementsItem

object DeliveryZoneSupplementItemDiffCallback : DiffUtil.ItemCallback<DeliveryZoneFreeSupplementsItem>() {
    override fun areItemsTheSame(oldItem: DeliveryZoneFreeSupplementsItem, newItem: DeliveryZoneFreeSupplementsItem) = oldItem.isHeader == newItem.isHeader && oldItem.data == newItem.data

    override fun areContentsTheSame(oldItem: DeliveryZoneFreeSupplementsItem, newItem: DeliveryZoneFreeSupplementsItem) = oldItem == newItem
}
