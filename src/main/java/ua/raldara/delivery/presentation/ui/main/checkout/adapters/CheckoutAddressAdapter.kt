/*
 * Shows address items in a RecyclerView, each row with the address text, an optional schedule line
 * and a map button. Every row uses the same view holder, which hands the bound item back through
 * selectListener when the row is tapped and through toMapListener when the map button is tapped.
 * ListAdapter uses AddressItemDiffCallback to work out which rows change when a new list is
 * submitted.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutDeliverySavedAddressItemBinding
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem

class CheckoutAddressAdapter(
    private val selectListener: (address: AddressItem) -> Unit,
    private val toMapListener: (address: AddressItem) -> Unit
) :
    ListAdapter<AddressItem, RecyclerView.ViewHolder>(AddressItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SavedAddressViewHolder(
            CheckoutDeliverySavedAddressItemBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }

    /**
     * The cast always succeeds because onCreateViewHolder builds a SavedAddressViewHolder for
     * every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SavedAddressViewHolder).bind(getItem(position))
    }

    private inner class SavedAddressViewHolder(
        private val binding: CheckoutDeliverySavedAddressItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(data: AddressItem) = binding.apply {
            root.isSelected = data.isSelected
            deliveryAddress.text = data.address
            schedule.text = data.formattedWorkTime
            // An empty schedule is set to GONE, so it takes up no space instead of leaving a blank
            // line.
            schedule.visibility = if (data.formattedWorkTime.isNotEmpty()) View.VISIBLE else View.GONE
            // Both listeners are set again on every bind, so a recycled row reports the item it
            // now shows.
            root.onSingleClick { selectListener(data) }

            toMap.onSingleClick { toMapListener(data) }
        }
    }


}
