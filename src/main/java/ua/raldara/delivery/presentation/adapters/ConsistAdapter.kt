/*
 * Shows a product's option values, each with an image, title and subtitle, in a list that stays
 * collapsed to its first five rows until toggled. changeFullList flips the isFullList flag and
 * getItemCount reads it. Toggling therefore changes how many rows RecyclerView asks
 * onBindViewHolder to fill.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.databinding.ConsistItemBinding
import ua.raldara.delivery.presentation.model.product.OptionValueModel

class ConsistAdapter : ListAdapter<OptionValueModel, ConsistAdapter.ConsistViewHolder>(OptionValueModelDiffCallback) {
	
	private var isFullList = false
	
	inner class ConsistViewHolder(
		private val binding: ConsistItemBinding,
	) : RecyclerView.ViewHolder(binding.root) {
		
		fun bind(item: OptionValueModel): ConsistItemBinding {
			binding.image.loadImageFromUrl(item.image, placeholderScaleType = ImageView.ScaleType.CENTER_INSIDE)
			binding.name.text = item.title
			binding.subtitle.text = item.subtitle
			return binding
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsistViewHolder {
		ConsistItemBinding.inflate(parent.context.inflater, parent, false).also {
			return ConsistViewHolder(it)
		}
	}

	override fun onBindViewHolder(holder: ConsistViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	/**
	 * With 8 items the list shows 5 when collapsed and 8 when expanded. A list of 3 items shows 3
	 * in either state.
	 */
	override fun getItemCount(): Int {
		return if (!isFullList && currentList.size >= 5) 5
		else currentList.size
	}
	
	/**
	 * Returns the new flag value. notifyDataSetChanged is needed because the visible count changes
	 * without a new list being submitted.
	 */
	fun changeFullList(): Boolean {
		isFullList = !isFullList
		notifyDataSetChanged()
		return isFullList
	}
}
