/*
 * Lists address items with one row layout and passes every tap on a row back through
 * selectListener. The row's text, schedule and selection state are filled by the bindAddress
 * extension on the binding, so this adapter only wires the click. Diffing is done by
 * AddressItemDiffCallback.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutAddressItemBinding
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem

class CheckoutSavedAddressAdapter(
    private val selectListener: (address: AddressItem) -> Unit
) :
    ListAdapter<AddressItem, CheckoutSavedAddressAdapter.SavedAddressViewHolder>(
        AddressItemDiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedAddressViewHolder {
        return SavedAddressViewHolder(
            CheckoutAddressItemBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SavedAddressViewHolder, position: Int) {
        // getItem returns the item from the current list at this position.
        holder.bind(getItem(position))
    }

    inner class SavedAddressViewHolder(
        private val binding: CheckoutAddressItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AddressItem) = binding.apply {

            bindAddress(data)
            // The listener is set on each bind, so it captures the item now shown in the row.
            root.onSingleClick { selectListener(data) }
        }

    }

}
