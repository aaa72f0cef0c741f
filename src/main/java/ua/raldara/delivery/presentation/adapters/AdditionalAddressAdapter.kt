/*
 * Shows a customer's saved addresses as a RecyclerView list, each row with a delivery-method
 * label, the formatted address, the city, and edit, delete and make-default controls. ListAdapter
 * compares submitted lists through AdditionalAddressDiffCallback. onCreateViewHolder inflates one
 * row binding per holder, and onBindViewHolder hands the item at a position to that holder. Every
 * tap goes back to the caller through one of the three constructor lambdas, carrying the row's
 * CustomerAddressModel.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AdditionalAddressItemBinding
import ua.raldara.delivery.presentation.adapters.diffCallbacks.AdditionalAddressDiffCallback
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.other.addressBook.getUIAddressForDefaultAddress
import ua.raldara.delivery.presentation.ui.main.other.addressBook.isDeliveryMethod

class AdditionalAddressAdapter(
    private val onAddressEditListener: (CustomerAddressModel) -> Unit,
    private val onAddressDeleteListener: (CustomerAddressModel) -> Unit,
    private val onAddressDefaultClickListener: (CustomerAddressModel) -> Unit
) : ListAdapter<CustomerAddressModel, AdditionalAddressAdapter.AdditionalAddressViewHolder>(
    AdditionalAddressDiffCallback
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdditionalAddressViewHolder {
        return AdditionalAddressItemBinding.inflate(parent.context.inflater, parent, false)
            .let { AdditionalAddressViewHolder(it) }
    }

    override fun onBindViewHolder(holder: AdditionalAddressViewHolder, position: Int) {
        // The edit and delete handlers are passed in as arguments, while the inner holder reads
        // the make-default handler straight from the adapter.
        holder.bind(getItem(position), onAddressEditListener, onAddressDeleteListener)
    }


    inner class AdditionalAddressViewHolder(private val binding: AdditionalAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: CustomerAddressModel,
            onAddressEditListener: (CustomerAddressModel) -> Unit,
            onAddressDeleteListener: (CustomerAddressModel) -> Unit
        ) {

            // A delivery address shows its own title, or the generic delivery label when the title
            // is empty. Any other method shows the self-pickup label and ignores the title.
            binding.deliveryMethod.text = if (item.isDeliveryMethod()) {
                item.title.ifEmpty { binding.deliveryMethod.context.getString(R.string.delivery) }
            } else {
                binding.deliveryMethod.context.getString(R.string.selfget)
            }

            binding.deliveryAddress.text = item.getUIAddressForDefaultAddress(binding.deliveryAddress.context)
            // Click handlers are replaced on every bind, so a recycled row reports the address it
            // now shows.
            binding.edit.onSingleClick {
                onAddressEditListener(item)
            }
            binding.delete.onSingleClick {
                onAddressDeleteListener(item)
            }

            binding.city.text = item.city

            binding.selected.onSingleClick {
                onAddressDefaultClickListener(item)
            }
        }
    }
}
