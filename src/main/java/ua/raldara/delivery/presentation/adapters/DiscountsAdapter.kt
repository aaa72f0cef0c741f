/*
 * Binds DiscountModel items, read with getItem, to the checkout discount item layout. viewType is
 * ignored, so every row uses DiscountViewHolder.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder.BaseTypedViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.databinding.CheckoutDiscountItemBinding
import ua.raldara.delivery.presentation.model.cart.DiscountModel
import ua.raldara.delivery.tools.formatPrice

/**
 * Checkout discount rows: the label and the amount as a negative price.
 */
class DiscountsAdapter :
    BaseViewBindingAdapter<DiscountModel, DiscountsAdapter.DiscountViewHolder>() {

    /**
     * attachToParent is false because RecyclerView adds the holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DiscountViewHolder(
        CheckoutDiscountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        // A null item returns before bind, so the holder keeps whatever it showed before.
        holder.bind(getItem(position) ?: return, position)
    }

    inner class DiscountViewHolder(private val binding: CheckoutDiscountItemBinding) :
        BaseTypedViewHolder<DiscountModel, CheckoutDiscountItemBinding>(binding) {

        override fun bind(data: DiscountModel, position: Int) {
            binding.discountLabel.text = data.label
            // The amount's sign is dropped with abs and a minus put in front, so 50 and -50 both
            // show "-" plus the formatted 50. A null price leaves the text empty while the
            // currency below is still shown.
            binding.discount.price.text = data.price?.let { "-" + it.abs().formatPrice() }.orEmpty()
            binding.discount.currency.visible()
        }
    }
}
