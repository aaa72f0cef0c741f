/*
 * Renders cart lines in the checkout popup list. Each row shows the product's image, name, units
 * and prices, then either a plain quantity counter or, when options are selected, a nested option
 * list with its own counter. The adapter never changes cart data itself: every row action leaves
 * through one of the four constructor callbacks. Option rows use CartOptionProductAdapter, whose
 * plus, minus and delete events are turned into CartUpdateProductRequestModel values carrying the
 * option's new quantity. Because holders are recycled, bind sets visibility in both branches.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.strikethrough
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.cart.CartUpdateProductRequestModel
import ua.raldara.delivery.databinding.CheckoutPopupCartProductMainItemBinding
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.CartOptionValueModel
import ua.raldara.delivery.presentation.ui.main.cart.isOptionEmpty
import ua.raldara.delivery.tools.getSelectedOption
import ua.raldara.delivery.tools.getHasSpecialPrice
import ua.raldara.delivery.tools.getOldPrice
import ua.raldara.delivery.tools.toCartUpdateProductRequestModel

/**
 * The callbacks receive the exact CartItemModel the row was bound with.
 * CartProductModelDiffCallback decides which rows are rebound after submitList.
 */
class CheckoutPopupCartProductAdapter(
    val onPlusClicked: (CartItemModel) -> Unit,
    val onMinusClicked: (CartItemModel) -> Unit,
    val onDeleteClicked: (CartItemModel) -> Unit,
    val onCartChangeProductOption: (cartUpdateProductRequestModel: CartUpdateProductRequestModel) -> Unit
): ListAdapter<CartItemModel, CheckoutPopupCartProductAdapter.CartProductViewHolder>(CartProductModelDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
        val binding = CheckoutPopupCartProductMainItemBinding.inflate(
            parent.context.inflater,
            parent,
            false
        )
        return CartProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class CartProductViewHolder(private val binding: CheckoutPopupCartProductMainItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartItemModel, position: Int) {
            // The listener is registered again on each bind, so a recycled row reports the item it
            // shows now rather than one it showed earlier.
            binding.mainProduct.deleteProduct.onSingleClick {
                onDeleteClicked(item)
            }
            binding.mainProduct.image.loadImageFromUrl(item.product?.image)
            binding.mainProduct.name.text = item.product?.name
            // This is null when the item has no options. Both null and an empty list hide the
            // additions container below.
            val selectedOption = item.options?.getSelectedOption()

            if (!selectedOption.isNullOrEmpty()) {
                setupOptions(selectedOption, item)
                binding.additionContainer.visible()
            } else {
                binding.additionContainer.gone()
            }

            setupPrices(item, selectedOption)
            setupUnits(item)
        }

        private fun setupOptions(selectedOptions: List<CartOptionValueModel>, cartItemModel: CartItemModel) {
            binding.rvAdditions.visible()
            // A fresh nested adapter is built on every bind. Its callbacks therefore capture the
            // current cartItemModel, which is paired with the tapped option.
            binding.rvAdditions.adapter = CartOptionProductAdapter(
                currentCartItem = cartItemModel,
                onPlusClicked = { onOptionPlusClick(it) },
                onMinusClicked = { onOptionMinusClick(it) },
                onDeleteClicked = { onOptionDeleteClick(it) }
            ).apply {
                submitList(
                    selectedOptions
                )
            }
        }

        private fun setupUnits(product: CartItemModel) {
            with(binding) {
                // The text is cleared first so a recycled row with no attributes doesn't keep
                // stale text. Each attribute overwrites the previous one, so only the last is
                // shown; with "300 g" then "1 pcs", the row reads "1 pcs".
                this.mainProduct.units.text = ""
                product.product?.listAttributes?.forEach { attribute ->
                    this.mainProduct.units.text = "${attribute.value} ${attribute.unit}"
                }
            }
        }

        private fun setupPrices(product: CartItemModel, board: List<CartOptionValueModel>?) {
            with(binding) {
                // Both the old price and its currency sign appear only when getHasSpecialPrice
                // returns true. A null product hides them.
                mainProduct.priceLayout.tvOldPrice.isVisible = product.product?.getHasSpecialPrice() == true
                mainProduct.priceLayout.tvCurrencyForOldPrice.isVisible = product.product?.getHasSpecialPrice() == true
                mainProduct.priceLayout.tvOldPrice.text = product.product?.getOldPrice().toString()
                mainProduct.priceLayout.tvOldPrice.strikethrough()
                mainProduct.priceLayout.tvActualPrice.text =
                    if (product.isSauce) {
                        // Free sauces are not charged
                        val selectedQty = (product.quantity - product.sauceFreeQty).coerceAtLeast(0)
                        product.productPrice?.multiply(selectedQty.toBigDecimal()).toString()
                    } else {
                        product.price.toString()
                    }
                mainProduct.sauceFreeQty.text =
                    mainProduct.root.context.getString(R.string.cart_free_sauce, product.sauceFreeQty)
                mainProduct.sauceFreeQty.isVisible = product.isSauce
                // Products without options get the simple counter. Its minus button stays enabled
                // down to quantity 1, so it can take the count to 0. The configurable counter
                // below disables minus at quantity 1, which leaves removal to the delete button.
                if (product.isOptionEmpty()) {
                    mainProduct.counter.root.visible()
                    divider.visible()
                    mainProduct.counter.root.isActivated = product.quantity != 0
                    mainProduct.counter.countAmount.text = product.quantity.toString()
                    mainProduct.counter.minusBtn.isEnabled = product.quantity > 0
                    mainProduct.counter.plusBtn.onSingleClick {
                        onPlusClicked(product)
                    }
                    mainProduct.counter.minusBtn.onSingleClick {
                        onMinusClicked(product)
                    }
                    priceContainer.gone()
                    configurableProductCounter.root.gone()
                } else {
                    priceContainer.visible()
                    mainProduct.counter.root.gone()
                    divider.gone()
                    // For configurable products, the total price moves into priceContainer, and
                    // the inline counter and divider are hidden.
                    price.text = price.context.getString(R.string.price_placeholder, product.price.toString())
                    configurableProductCounter.root.visible()
                    configurableProductCounter.countAmount.text = product.quantity.toString()
                    configurableProductCounter.minusBtn.isEnabled = product.quantity > 1
                    configurableProductCounter.root.isActivated = product.quantity != 0
                    configurableProductCounter.plusBtn.onSingleClick {
                        onPlusClicked(product)
                    }
                    configurableProductCounter.minusBtn.onSingleClick {
                        onMinusClicked(product)
                    }
                }
            }
        }

        /**
         * The request carries the option's quantity plus one. The pair links the option to its
         * parent cart item.
         */
        private fun onOptionPlusClick(pair: Pair<CartOptionValueModel, CartItemModel>) {
            onCartChangeProductOption(
                pair.toCartUpdateProductRequestModel(pair.first.quantity + 1)
            )
        }

        /**
         * The request carries the option's quantity minus one. From quantity 1 this sends 0, the
         * same value the delete handler sends.
         */
        private fun onOptionMinusClick(pair: Pair<CartOptionValueModel, CartItemModel>) {
            onCartChangeProductOption(
                pair.toCartUpdateProductRequestModel(pair.first.quantity - 1)
            )
        }

        /**
         * Deleting an option is sent as an update with quantity 0, not as a separate removal call.
         */
        private fun onOptionDeleteClick(pair: Pair<CartOptionValueModel, CartItemModel>) {
            onCartChangeProductOption(
                pair.toCartUpdateProductRequestModel(0)
            )
        }
    }
}
