/*
 * Lists cart items in a checkout popup, showing each product's image and name. ListAdapter diffs
 * each submitted CartItemModel list with CartProductModelDiffCallback. onCreateViewHolder inflates
 * one row binding per holder, and onBindViewHolder fills that row from the item at its position.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.databinding.CartPopupProductMainItemBinding
import ua.raldara.delivery.presentation.model.cart.CartItemModel

class CheckoutSimplePopupCartProductAdapter	: ListAdapter<CartItemModel, CheckoutSimplePopupCartProductAdapter.CartProductViewHolder>(
	CartProductModelDiffCallback,
) {
	
	inner class CartProductViewHolder(
		private val binding: CartPopupProductMainItemBinding,
	) : RecyclerView.ViewHolder(binding.root) {
		
		
		fun bind(item: CartItemModel, position: Int) {
			// product is nullable, so a missing product passes a null URL on to loadImageFromUrl
			// and leaves the name text empty. The CENTER_INSIDE scale type is given for the
			// placeholder image.
			binding.mainProduct.image.loadImageFromUrl(item.product?.image, withPlaceholder = true, placeholderScaleType = ImageView.ScaleType.CENTER_INSIDE)
			binding.mainProduct.name.text = item.product?.name
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
		CartPopupProductMainItemBinding.inflate(parent.context.inflater, parent, false).also {
			return CartProductViewHolder(it)
		}
	}
	
	override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
		holder.bind(getItem(position), position)
	}
}
