/*
 * DiffUtil callback for delivery zone conditions keyed by title. Two conditions with the same
 * title are treated as one item, and a changed title counts as removal plus insertion.
 */
package ua.raldara.delivery.presentation.adapters.diffCallbacks

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZoneConditionsModel

object DeliveryZoneConditionsModelDiffCallback : DiffUtil.ItemCallback<DeliveryZoneConditionsModel>() {
    override fun areItemsTheSame(oldItem: DeliveryZoneConditionsModel, newItem: DeliveryZoneConditionsModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: DeliveryZoneConditionsModel, newItem: DeliveryZoneConditionsModel) = oldItem == newItem
}
