/*
 * Renders a table of free supplements for a delivery zone, with three text cells per row taken
 * from the soySauce, wasabi and ginger fields of the item's data. Each row is either a header row
 * or a value row. bind styles all three cells by calling makeBoldOrNormal and then appendColons,
 * and both are keyed on isHeader.
 */
package ua.raldara.delivery.presentation.adapters

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.databinding.DeliveryZoneSupplementItemBinding
import ua.raldara.delivery.presentation.adapters.diffCallbacks.DeliveryZoneSupplementItemDiffCallback
import ua.raldara.delivery.presentation.ui.main.other.deliveryZones.DeliveryZoneFreeSupplementsItem

class DeliveryZoneSupplementsAdapter : ListAdapter<DeliveryZoneFreeSupplementsItem, DeliveryZoneSupplementsAdapter.DeliverySupplementsVH>(
	DeliveryZoneSupplementItemDiffCallback
) {
	
	inner class DeliverySupplementsVH(private val binding: DeliveryZoneSupplementItemBinding): RecyclerView.ViewHolder(binding.root) {
		
		fun bind(data: DeliveryZoneFreeSupplementsItem): DeliveryZoneSupplementItemBinding {
			binding.apply {
				first.text = data.data.soySauce
				// Text is assigned before appendColons on every bind. A header cell holding "X"
				// therefore becomes "X:" exactly once, and a recycled cell never gains a second
				// colon.
				first.makeBoldOrNormal(data.isHeader).appendColons(data.isHeader)
				second.text = data.data.wasabi
				second.makeBoldOrNormal(data.isHeader).appendColons(data.isHeader)
				third.text = data.data.ginger
				third.makeBoldOrNormal(data.isHeader).appendColons(data.isHeader)
			}
			return binding
		}
		
		private fun TextView.makeBoldOrNormal(isBold: Boolean): TextView {
			if (isBold) this.makeBold()
			else this.makeNormal()
			return this
		}
		
		private fun TextView.makeBold() {
			setTypeface(typeface, Typeface.BOLD)
		}
		
		/**
		 * Builds a NORMAL variant of the current typeface instead of reusing it. Passing a bold
		 * typeface with style NORMAL would leave a recycled header cell bold.
		 */
		private fun TextView.makeNormal() {
			setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
		}
		
		private fun TextView.appendColons(isHeader: Boolean): TextView {
			if (isHeader) text = "$text:"
			return this
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliverySupplementsVH {
		DeliveryZoneSupplementItemBinding.inflate(parent.context.inflater, parent, false).also {
			return DeliverySupplementsVH(it)
		}
	}
	
	override fun onBindViewHolder(holder: DeliverySupplementsVH, position: Int) {
		holder.bind(getItem(position))
	}
}
