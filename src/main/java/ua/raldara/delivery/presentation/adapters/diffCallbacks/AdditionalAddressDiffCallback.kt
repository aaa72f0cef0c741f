/*
 * DiffUtil callback for customer address lists: rows pair by id, and a paired address is rebound
 * when its equals reports any difference.
 */
package ua.raldara.delivery.presentation.adapters.diffCallbacks

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel

object AdditionalAddressDiffCallback : DiffUtil.ItemCallback<CustomerAddressModel>() {
    override fun areItemsTheSame(oldItem: CustomerAddressModel, newItem: CustomerAddressModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CustomerAddressModel, newItem: CustomerAddressModel) = oldItem == newItem
}
