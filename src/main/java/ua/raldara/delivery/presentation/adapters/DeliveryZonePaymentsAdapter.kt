/*
 * Lists the payment methods of a delivery zone, each as a title with an optional description. Each
 * submitted list is diffed with DeliveryZonePaymentsModelDiffCallback. The holder's bind formats
 * both strings with capitalizeWord and returns the binding, which onBindViewHolder ignores.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.capitalizeWord
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.databinding.DeliveryZonePaymentItemBinding
import ua.raldara.delivery.presentation.adapters.diffCallbacks.DeliveryZonePaymentsModelDiffCallback
import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZonePaymentMethodsModel

class DeliveryZonePaymentsAdapter : ListAdapter<DeliveryZonePaymentMethodsModel, DeliveryZonePaymentsAdapter.DeliveryZonePaymentsVH>(
	DeliveryZonePaymentsModelDiffCallback
) {
	
	inner class DeliveryZonePaymentsVH(private val binding: DeliveryZonePaymentItemBinding): RecyclerView.ViewHolder(binding.root) {
		
		fun bind(data: DeliveryZonePaymentMethodsModel): DeliveryZonePaymentItemBinding {
			binding.apply {
				
				title.text = data.title.capitalizeWord()
				
				subtitle.text = data.description.capitalizeWord()
				// Visibility is decided from the raw description and reset on every bind. A
				// recycled row with an empty description is hidden, and a row whose item has text
				// is shown again.
				subtitle.isVisible = data.description.isNotEmpty()
			}
			return binding
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryZonePaymentsVH {
		DeliveryZonePaymentItemBinding.inflate(parent.context.inflater, parent, false).also {
			return DeliveryZonePaymentsVH(it)
		}
	}
	
	override fun onBindViewHolder(holder: DeliveryZonePaymentsVH, position: Int) {
		holder.bind(getItem(position))
	}
}
