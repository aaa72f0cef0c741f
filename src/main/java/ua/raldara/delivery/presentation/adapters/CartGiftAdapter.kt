/*
 * Shows the gift products of a cart as a RecyclerView list, each row with an image, name,
 * attributes, price and a quantity counter. One gift budget count is fixed when the adapter is
 * built, and every bound row uses it to enable the plus button and activate the counter. The minus
 * and delete controls depend only on that row's own quantity. Clicks go to the three lambdas with
 * the row's item, and the adapter never changes quantities itself, so new counts appear only after
 * a new list is submitted.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.GiftProductItemBinding
import ua.raldara.delivery.presentation.model.cart.GiftItemModel
import ua.raldara.delivery.tools.attributesToString
import ua.raldara.delivery.tools.formatPrice

class CartGiftAdapter(
    val giftCountAvailable: Int,
    val onGiftPlusClicked: (item: GiftItemModel) -> Unit,
    val onGiftMinusClicked: (item: GiftItemModel) -> Unit,
    val onGiftDelete: (item: GiftItemModel) -> Unit,
) :
    ListAdapter<GiftItemModel, CartGiftAdapter.CartGiftViewHolder>(CartGiftModelDiffCallback) {

    inner class CartGiftViewHolder(private val binding: GiftProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GiftItemModel) {
            binding.run {
                image.loadImageFromUrl(
                    item.productImage?.src,
                    true,
                    placeholderScaleType = ImageView.ScaleType.FIT_CENTER
                )
                name.text = item.productName
                attributes.text = item.listAttributes?.attributesToString()
                priceLayout.price.text = item.productPrice.formatPrice()
                priceLayout.currency.visible()
                // Because giftCountAvailable is a constructor val, a changed budget takes effect
                // only in a new adapter. For example, with a budget of 0 every row's plus button
                // is disabled, even on gifts already in the cart.
                counter.root.isActivated = giftCountAvailable > 0
                counter.minusBtn.isEnabled = item.productQty > 0
                // toInt drops any fractional part before display.
                counter.countAmount.text = item.productQty.toInt().toString()
                counter.plusBtn.isEnabled = giftCountAvailable > 0
                deleteProduct.isVisible = item.productQty > 0

                // Listeners are set again on each bind so that a recycled holder reports the item
                // it now shows, not an earlier one.
                counter.plusBtn.onSingleClick {
                    onGiftPlusClicked(item)
                }
                counter.minusBtn.onSingleClick {
                    onGiftMinusClicked(item)
                }
                deleteProduct.onSingleClick {
                    onGiftDelete(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartGiftViewHolder {
        return CartGiftViewHolder(
            GiftProductItemBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CartGiftViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
