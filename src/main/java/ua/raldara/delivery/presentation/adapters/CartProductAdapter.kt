/*
 * Renders each cart line as a card with the product image, name, attribute line, price, quantity
 * counter and an expandable list of selected add-ons, and forwards every tap to the lambdas passed
 * to the constructor. onBindViewHolder passes the item to the holder's bind, which runs
 * setupOptions, setupPrices, setupUnits and setupErrors and then toggles the add-on list once. A
 * nested CartOptionProductAdapter reports add-on taps as option/item pairs, which become update
 * requests carrying a new option quantity. availableGift and includedGift are shared by all rows
 * and gate the plus button of gift items.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible

import java.math.BigDecimal

import kotlin.Pair

import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.strikethrough
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.cart.CartUpdateProductRequestModel
import ua.raldara.delivery.databinding.CartProductMainItemBinding
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.getSelectedOptionUid
import ua.raldara.delivery.presentation.model.cart.getSelectedOptionValue
import ua.raldara.delivery.presentation.model.cart.CartOptionValueModel
import ua.raldara.delivery.presentation.ui.main.cart.getBoardOption
import ua.raldara.delivery.presentation.ui.main.cart.hasErrors
import ua.raldara.delivery.tools.formatPrice
import ua.raldara.delivery.tools.toCartUpdateProductRequestModel
import ua.raldara.delivery.tools.getOldPrice
import ua.raldara.delivery.tools.getHasSpecialPrice
import ua.raldara.delivery.tools.getProductAmount
import ua.raldara.delivery.tools.getSelectedOption
import ua.raldara.delivery.tools.getShortDescription
import ua.raldara.delivery.tools.getVolumeAttr
import ua.raldara.delivery.tools.getWeightAttr
import ua.raldara.delivery.tools.findSimpleByUid
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

class CartProductAdapter(
    val onPlusClicked: (CartItemModel) -> Unit,
    val onMinusClicked: (CartItemModel) -> Unit,
    val onDeleteClicked: (CartItemModel) -> Unit,
    val onCartChangeProductOption: (CartUpdateProductRequestModel) -> Unit,
    val onProductClicked: (CartItemModel) -> Unit
) :
    BaseViewBindingAdapter<CartItemModel, CartProductAdapter.CartProductViewHolder>() {

    /**
     * Read only in setupPrices for gift items, so a new value reaches a row only when that row is
     * bound again.
     */
    var availableGift: Int = 0
    var includedGift: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
        return CartProductViewHolder(
            CartProductMainItemBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
        // When getItem yields null, the holder keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it, position) }
    }

    inner class CartProductViewHolder(private val binding: CartProductMainItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<CartItemModel, CartProductMainItemBinding>(binding) {
        override fun bind(data: CartItemModel, position: Int) {
            binding.apply {
                root.onSingleClick {
                    onProductClicked(data)
                }

                // The delete icon's activated state uses the same hasErrors check that tints the
                // background in setupErrors and disables the counter in setupPrices.
                mainProduct.deleteProduct.isActivated = data.hasErrors()
                mainProduct.deleteProduct.onSingleClick { onDeleteClicked(data) }
                mainProduct.image.loadImageFromUrl(
                    data.product?.image,
                    true,
                    R.drawable.cart_image_placeholder
                )
                mainProduct.name.text = data.product?.name
                // The same value, null included, is passed on to setupPrices.
                val selectedOptions = data.options?.getSelectedOption()
                if (!selectedOptions.isNullOrEmpty()) {
                    setupOptions(selectedOptions, data)
                    additionContainer.visible()
                } else {
                    additionContainer.gone()
                }
                setupPrices(data, selectedOptions)
                setupUnits(data)
                setupErrors(data)
                // Each bind replaces the listener, so a recycled holder never fires a tap for its
                // previous item.
                additionToggle.onSingleClick {
                    toggleAdditions()
                }
                // setupOptions has just made rvAdditions VISIBLE, so this call flips it to GONE
                // with the down arrow, and every bound row starts collapsed.
                toggleAdditions()
            }
        }

        fun toggleAdditions() = binding.apply {
            // Any state other than VISIBLE, GONE or INVISIBLE alike, becomes VISIBLE.
            rvAdditions.visibility = when (rvAdditions.visibility) {
                VISIBLE -> GONE
                else -> VISIBLE
            }
            // The spacer and the arrow follow the new visibility of the list.
            additionSpace.visibility =
                if (rvAdditions.visibility == VISIBLE) VISIBLE else GONE
            additionToggle.setImageResource(
                if (rvAdditions.visibility == VISIBLE) R.drawable.arrow_up else R.drawable.arrow_down
            )
        }

        private fun setupErrors(cartItemModel: CartItemModel) = binding.apply {
            // Red-tinted background when the item has errors, white otherwise.
            root.setBackgroundResource(
                if (cartItemModel.hasErrors()) R.color.system_alert_light else R.color.white
            )
        }

        private fun setupOptions(
            selectedOptions: List<CartOptionValueModel>,
            cartItemModel: CartItemModel
        ) = with(binding) {
            // bind calls this only with a non-empty list, so the list is made VISIBLE here and
            // collapsed again by the trailing toggleAdditions.
            rvAdditions.visibility = if (selectedOptions.isEmpty()) GONE else VISIBLE
            // Counts units, not option lines: options with quantities 1 and 2 give a count of 3.
            additionTitle.text =
                root.context.getString(
                    R.string.product_additions_count,
                    selectedOptions.sumOf { it.quantity })
            // Each option adds price × its quantity × the cart item quantity. Options priced 10
            // (quantity 2) and 5 (quantity 1) on an item of quantity 3 give 60 + 15 = 75.
            additionsSum.price.text = selectedOptions.fold(BigDecimal.valueOf(0)) { acc: BigDecimal, item: CartOptionValueModel ->
                acc.plus(
                    item.price.multiply(
                        item.quantity.toBigDecimal()
                    ).multiply(cartItemModel.quantity.toBigDecimal())
                )
            }.formatPrice()
            // A new nested adapter is built on every bind; it holds cartItemModel so its callbacks
            // can return the option paired with its item.
            rvAdditions.setAdapter(
                CartOptionProductAdapter(
                    cartItemModel,
                    this@CartProductViewHolder::onOptionPlusClick,
                    this@CartProductViewHolder::onOptionMinusClick,
                    this@CartProductViewHolder::onOptionDeleteClick
                ).also {
                    it.submitList(selectedOptions)
                })

            // The check stops a recycled holder from stacking another margin decoration on each
            // bind.
            if (rvAdditions.itemDecorationCount == 0) rvAdditions.addItemDecoration(
                VerticalMarginItemDecoration(
                    root.context.resources.getDimension(
                        R.dimen.normal_4dp
                    )
                )
            )
        }

        private fun setupUnits(item: CartItemModel) = with(binding) {
            val selectedOptValue = item.getSelectedOptionValue()
            // Uses the label of the first value of the board option, if there is one.
            val boardValue = item.getBoardOption()?.values?.firstOrNull()?.label
            // Attributes come from the simple variant matching the selected option uid, or from
            // the product itself when no variant matches.
            val productSimple =
                item.product?.findSimpleByUid(item.getSelectedOptionUid()) ?: item.product
            val amountAttribute = productSimple?.getProductAmount()
            // Order is weight, volume, short description, amount, selected option value, board
            // label; nulls drop out here and empty strings in filterNotEmpty. Weight "W", an empty
            // description and amount "A" give "W, A".
            val list = productSimple?.getWeightAttr()?.let { listOf(it) }.orEmpty() +
                    productSimple?.getVolumeAttr()?.let { listOf(it) }.orEmpty() +
                    productSimple?.getShortDescription()?.let { listOf(it) }.orEmpty() + listOfNotNull(
                amountAttribute, selectedOptValue, boardValue
            )
            mainProduct.units.text = list.filterNotEmpty().joinToString(separator = ", ")
        }

        private fun List<String>.filterNotEmpty() = this.filter { it.isNotEmpty() }

        private fun setupPrices(
            item: CartItemModel,
            board: List<CartOptionValueModel>?
        ) = with(binding) {
            // The old price and its currency show only when getHasSpecialPrice is true, though the
            // text is set either way.
            mainProduct.priceLayout.tvOldPrice.isVisible = item.product?.getHasSpecialPrice() == true
            mainProduct.priceLayout.tvCurrencyForOldPrice.isVisible = item.product?.getHasSpecialPrice() == true
            mainProduct.priceLayout.tvOldPrice.text = item.product?.getOldPrice().toString()
            mainProduct.priceLayout.tvOldPrice.strikethrough()
            // For sauces only the units beyond sauceFreeQty are charged: quantity 5 with 2 free
            // costs 3 × productPrice, while quantity 1 with 2 free is clamped to 0.
            mainProduct.priceLayout.tvActualPrice.text = if (item.isSauce) {
                val configurablePriceFinal = (item.quantity - item.sauceFreeQty).coerceAtLeast(0)
                (item.productPrice?.multiply(BigDecimal(configurablePriceFinal))).toString()
            } else
                item.price.toString()

            mainProduct.apply {
                sauceFreeQty.text =
                    root.context.getString(R.string.cart_free_sauce, item.sauceFreeQty)
                sauceFreeQty.visibility = if (item.isSauce) VISIBLE else GONE
                counter.root.visible()
                val hasErrors = item.hasErrors()
                // Activated only when the quantity is non-zero and there are no errors; minus
                // follows the same rule.
                counter.root.isActivated = item.quantity != 0 && !hasErrors
                counter.countAmount.text = item.quantity.toString()
                counter.minusBtn.isEnabled =
                    item.quantity > 0 && !hasErrors
                // Errors disable plus for any item; a gift item is also disabled once includedGift
                // reaches availableGift, e.g. 2 included of 2 available.
                val isDisabled = if (!item.isGiftProduct) hasErrors
                else hasErrors || availableGift <= includedGift
                counter.plusBtn.isActivated = !isDisabled
                counter.plusBtn.isEnabled = !isDisabled

                counter.plusBtn.onSingleClick {
                    onPlusClicked(
                        item
                    )
                }
                counter.minusBtn.onSingleClick {
                    onMinusClicked(
                        item
                    )
                }
            }
            // These two views are hidden on every bind of this row type.
            priceContainer.gone()
            configurableProductCounter.root.gone()

        }


        /**
         * pair.first is the tapped option; the request asks for one more unit of it.
         */
        fun onOptionPlusClick(pair: Pair<CartOptionValueModel, CartItemModel>) {
            onCartChangeProductOption(pair.toCartUpdateProductRequestModel(pair.first.quantity + 1))
        }

        fun onOptionMinusClick(pair: Pair<CartOptionValueModel, CartItemModel>) {
            // The request asks for one fewer unit of the option.
            onCartChangeProductOption(pair.toCartUpdateProductRequestModel(pair.first.quantity - 1))
        }

        fun onOptionDeleteClick(pair: Pair<CartOptionValueModel, CartItemModel>) {
            // Deleting sends quantity 0 for the option instead of a separate remove call.
            onCartChangeProductOption(pair.toCartUpdateProductRequestModel(0))
        }

    }
}
