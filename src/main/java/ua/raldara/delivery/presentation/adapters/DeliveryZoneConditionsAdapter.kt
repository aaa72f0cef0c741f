/*
 * Displays delivery-zone conditions, each with a title, an optional short subtitle and an optional
 * full description. Each submitted DeliveryZoneConditionsModel list is diffed by
 * DeliveryZoneConditionsModelDiffCallback, and the holder's bind fills each row. bind returns the
 * binding, but onBindViewHolder does not use it.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.capitalizeWord
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.databinding.DeliveryZoneInfoItemBinding
import ua.raldara.delivery.presentation.adapters.diffCallbacks.DeliveryZoneConditionsModelDiffCallback
import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZoneConditionsModel

class DeliveryZoneConditionsAdapter : ListAdapter<DeliveryZoneConditionsModel, DeliveryZoneConditionsAdapter.DeliveryZoneConditionVH>(
	DeliveryZoneConditionsModelDiffCallback
) {
	
	inner class DeliveryZoneConditionVH(
		private val binding: DeliveryZoneInfoItemBinding
	): RecyclerView.ViewHolder(binding.root) {
		
		fun bind(data: DeliveryZoneConditionsModel): DeliveryZoneInfoItemBinding {
			binding.apply {
				title.text = data.title
				
				subtitle.text = data.shortDescription
				// Visibility is reset on every bind. A recycled row that hid an empty subtitle
				// therefore shows it again for an item that has one.
				subtitle.isVisible = data.shortDescription.isNotEmpty()
				
				description.text = data.fullDescription.capitalizeWord()
				// Emptiness is tested on the raw fullDescription, not on the capitalizeWord
				// result. isGone and isVisible both hide a view with GONE, so a hidden view takes
				// no space in the row.
				description.isGone = data.fullDescription.isEmpty()
			}
			return binding
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryZoneConditionVH {
		DeliveryZoneInfoItemBinding.inflate(parent.context.inflater, parent, false).also {
			return DeliveryZoneConditionVH(it)
		}
	}
	
	override fun onBindViewHolder(holder: DeliveryZoneConditionVH, position: Int) {
		holder.bind(getItem(position))
	}
}
