/*
 * Lists discount tiers, showing each tier's percent through a formatted string resource next to
 * its price. Rows are created from DiscountPercentItemBinding and filled from the base adapter's
 * item list; a null item leaves the row unbound.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder.BaseTypedViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.data.network.models.DiscountPercentModel
import ua.raldara.delivery.databinding.DiscountPercentItemBinding

class BonusesPercentAdapter :
    BaseViewBindingAdapter<DiscountPercentModel, BonusesPercentAdapter.BonusesPercentViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BonusesPercentViewHolder {
        val binding = DiscountPercentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return BonusesPercentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BonusesPercentViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return, position)
    }

    inner class BonusesPercentViewHolder(private val binding: DiscountPercentItemBinding) :
        BaseTypedViewHolder<DiscountPercentModel, DiscountPercentItemBinding>(binding) {

        override fun bind(data: DiscountPercentModel, position: Int) {
            // percent_placeholder supplies the text around the number, so its format argument must
            // accept the type of data.percent.
            binding.percent.text =
                binding.percent.context.getString(R.string.percent_placeholder, data.percent)
            // The price is shown in its toString form, with no currency symbol or rounding
            // applied.
            binding.price.text = data.price.toString()
        }
    }
}
