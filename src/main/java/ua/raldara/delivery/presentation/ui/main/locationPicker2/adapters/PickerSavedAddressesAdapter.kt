/*
 * Shows saved addresses in a RecyclerView list and passes the address the user taps to the
 * caller's selectListener. Submitted lists are diffed with AddressItemDiffCallback. Each holder
 * inflates a LocationPickerSavedAddressBinding and, when bound, fills in the city and address
 * details and attaches a click handler that carries that row's item.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.LocationPickerSavedAddressBinding
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.AddressItemDiffCallback

class PickerSavedAddressesAdapter(
    private val selectListener: (AddressItem) -> Unit
) : ListAdapter<AddressItem, PickerSavedAddressesAdapter.SavedAddressViewHolder>(
    AddressItemDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedAddressViewHolder =
        SavedAddressViewHolder(
            LocationPickerSavedAddressBinding.inflate(parent.context.inflater, parent, false)
        )

    override fun onBindViewHolder(holder: SavedAddressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SavedAddressViewHolder(
        private val binding: LocationPickerSavedAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AddressItem) = binding.apply {
            address.city = data.city
            address.details = data.address
            // The handler is set again on every bind, so a recycled row reports the item it shows
            // now, not one it showed before.
            root.onSingleClick {
                selectListener(data)
            }
        }
    }
}
