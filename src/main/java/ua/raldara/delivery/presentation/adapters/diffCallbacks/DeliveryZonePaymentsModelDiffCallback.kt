/*
 * Pairs delivery zone payment method rows by title for DiffUtil. A renamed method is removed and
 * reinserted, while any other change rebinds the existing row.
 */
package ua.raldara.delivery.presentation.adapters.diffCallbacks

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZonePaymentMethodsModel

object DeliveryZonePaymentsModelDiffCallback : DiffUtil.ItemCallback<DeliveryZonePaymentMethodsModel>() {
    override fun areItemsTheSame(oldItem: DeliveryZonePaymentMethodsModel, newItem: DeliveryZonePaymentMethodsModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: DeliveryZonePaymentMethodsModel, newItem: DeliveryZonePaymentMethodsModel) = oldItem == newItem
}
