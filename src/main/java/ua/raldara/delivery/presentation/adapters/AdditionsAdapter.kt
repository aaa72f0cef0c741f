/*
 * Lists a product's add-on option values with image, name, optional weight, price and a quantity
 * counter. Plus and minus taps go back through onAddCallback and onRemoveCallback. The adapter
 * keeps no counts of its own: quantities arrive inside each OptionValueItem. A change therefore
 * shows only after the caller submits a new list, which ListAdapter compares with
 * OptionValueItemDiffCallback.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AdditionItemBinding
import ua.raldara.delivery.presentation.ui.product.OptionValueItem

class AdditionsAdapter(
    private val onAddCallback: (OptionValueItem) -> Unit,
    private val onRemoveCallback: (OptionValueItem) -> Unit
) :
    ListAdapter<OptionValueItem, AdditionsAdapter.ConsistViewHolder>(
        OptionValueItemDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConsistViewHolder {
        return AdditionItemBinding.inflate(
            parent.context.inflater,
            parent,
            false
        ).let { ConsistViewHolder(it) }
    }

    override fun onBindViewHolder(holder: ConsistViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ConsistViewHolder(private val binding: AdditionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OptionValueItem): AdditionItemBinding = binding.apply {

            image.loadImageFromUrl(item.value.image, true, placeholderScaleType = ImageView.ScaleType.CENTER_INSIDE)

            name.text = item.value.title

            counter.countAmount.text = item.quantity.toString()

            counter.minusBtn.onSingleClick {
                onRemoveCallback(item)
            }

            counter.plusBtn.onSingleClick {
                onAddCallback(item)
            }

            // A zero quantity shows only the standalone plus button. Any other count hides that
            // button and shows the counter, whose plus and minus buttons make the same add and
            // remove calls. The counter's isActivated flag follows the same test.
            counter.root.isActivated = item.quantity != 0

            counter.root.isVisible = item.quantity != 0
            plusBtn.isVisible = item.quantity == 0

            // An exact weight of 0.0 hides the weight line. Any other weight is truncated to a
            // whole number, so 150.7 fills the placeholder as 150.
            if (item.value.weight == 0.0) {
                weight.gone()
            } else {
                weight.visible()
                weight.text =
                    weight.context.getString(
                        R.string.weight_placeholder,
                        item.value.weight.toInt().toString()
                    )
            }


            plusBtn.onSingleClick {
                onAddCallback(item)
            }

            binding.price.text = binding.price.context.getString(
                R.string.price_placeholder_uah,
                item.value.price
            )
        }

    }
}
