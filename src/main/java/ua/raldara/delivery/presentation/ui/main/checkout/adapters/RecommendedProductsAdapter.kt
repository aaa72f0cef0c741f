/*
 * Displays recommended products in a ListAdapter diffed by RecommendedProductItemDiffCallback.
 * Each row shows the name, price, image, a joined attribute line and a quantity counter. The
 * counter buttons change item.quantity directly on the model and then refresh only the counter
 * views, without notifying the adapter. Enabling and disabling the buttons keeps quantity between
 * 0 and 1000.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.listeners.onClick
import ua.raldara.delivery.databinding.RecommendedProductItemBinding
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct

class RecommendedProductsAdapter : ListAdapter<RecommendedProduct, RecommendedProductsAdapter.RecommendedProductViewHolder>(RecommendedProductItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedProductViewHolder {
        val binding = RecommendedProductItemBinding.inflate(parent.context.inflater, parent, false)
        return RecommendedProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendedProductViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class RecommendedProductViewHolder(private val binding: RecommendedProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecommendedProduct, index: Int) =
            binding.apply {
                productNameTv.text = item.name
                // The price is converted with toString and inserted into the price_placeholder
                // string resource.
                productPriceTv.text = root.resources.getString(R.string.price_placeholder, item.price.toString())
                productImageIv.loadImageFromUrl(item.image, withPlaceholder = true, placeholderId = R.drawable.cart_image_placeholder)
                setupUnits(item)
                counter.root.isActivated = true
                counter.plusBtn.isActivated = true
                updateCounter(item)
                // Each click lambda captures the item bound at that moment, and the next bind
                // replaces it.
                counter.plusBtn.onClick {
                    item.quantity++
                    updateCounter(item)
                }
                counter.minusBtn.onClick {
                    // The minus button is disabled at 0, so the counter cannot go below zero.
                    item.quantity--
                    updateCounter(item)
                }
            }

        private fun setupUnits(product: RecommendedProduct) =
            binding.apply {
                // Null attributes are dropped first, then blank ones; weight "500 g", volume null,
                // description "" and amount "2 pcs" give "500 g, 2 pcs".
                val properties = listOfNotNull(product.weightAttr, product.volumeAttr, product.shortDescription, product.productAmount).filter { it.isNotBlank() }
                productWeightTv.text = properties.joinToString()
            }

        fun updateCounter(item: RecommendedProduct) =
            binding.apply {
                counter.countAmount.text = item.quantity.toString()
                // From 1, one minus tap gives 0 and disables this button.
                counter.minusBtn.isEnabled = item.quantity > 0
                // From 999, one plus tap gives 1000 and disables plus, so 1000 is the ceiling.
                counter.plusBtn.isEnabled = item.quantity < 1000
            }
    }
}
