/*
 * Renders text product labels as tinted chips. Each holder sets the title, tints the chip
 * background from the label's hex colour with black as the fallback, and sets the text colour only
 * when a valid one is given. The list goes to BaseViewBindingAdapter, and binding narrows the
 * generic holder with getTypedHolder.
 */
package ua.raldara.delivery.presentation.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.databinding.ProductLabelLayoutTextBinding
import ua.raldara.delivery.presentation.model.product.ProductLabelModel

class ProductLabelsAdapter(labels: List<ProductLabelModel>) :
    BaseViewBindingAdapter<ProductLabelModel, BaseBindingViewHolder<out ViewBinding>>(labels) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductLabelTextViewHolder {
        // Only ProductLabelTextViewHolder is ever created here, so every holder that reaches
        // onBindViewHolder has that type.
        return ProductLabelTextViewHolder(ProductLabelLayoutTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        getTypedHolder<ProductLabelTextViewHolder>(holder).bind(list[position], position)
    }

    inner class ProductLabelTextViewHolder(val binding: ProductLabelLayoutTextBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<ProductLabelModel, ProductLabelLayoutTextBinding>(binding) {

        override fun bind(data: ProductLabelModel, position: Int) {
            binding.label.text = data.title
            // A blank hexColor goes straight to the black tint without being parsed.
            if (data.hexColor.isBlank()) {
                binding.root.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.label.context, R.color.black))
            }

            else {
                // "#FF0000" parses to opaque red, while a value such as "#12345" makes
                // Color.parseColor throw. The catch then applies black, so a bad value still
                // overwrites any tint left on a recycled view.
                try {
                    binding.root.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(data.hexColor))
                } catch (th: Exception) {
                    binding.root.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(binding.label.context, R.color.black))
                }
            }

            // If textColor is null or not a colour, the text color is left unchanged.
            data.textColor?.let {
                runCatching { binding.label.setTextColor(Color.parseColor(it)) }
            }
        }
    }
}
