/*
 * Lists the option values of a single cart item, each with a quantity counter, a line total and an
 * attribute line. Every click passes the clicked option paired with the cart item given at
 * construction, so one adapter instance belongs to one parent item. When the option has a positive
 * weight, the attribute line shows that weight. Otherwise, if the label has a parenthesised tail,
 * that tail is split off the name and its number is scaled by the quantity.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.mixedFormat
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CartProductOptionItemBinding
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.CartOptionValueModel
import ua.raldara.delivery.tools.formatPrice

class CartOptionProductAdapter(
    val currentCartItem: CartItemModel,
    val onPlusClicked: (Pair<CartOptionValueModel, CartItemModel>) -> Unit,
    val onMinusClicked: (Pair<CartOptionValueModel, CartItemModel>) -> Unit,
    val onDeleteClicked: (Pair<CartOptionValueModel, CartItemModel>) -> Unit
) : ListAdapter<CartOptionValueModel, CartOptionProductAdapter.CartProductViewHolder>(CartOptionProductModelDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
        return CartProductViewHolder(
            CartProductOptionItemBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class CartProductViewHolder(private val binding: CartProductOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartOptionValueModel, position: Int) {
            binding.apply {
                name.text = item.label
                image.loadImageFromUrl(item.image)
                // The price shown is the line total, not the unit price. For example, 25.50 times
                // quantity 3 gives 76.50 before formatting.
                price.price.text = item.price.multiply(BigDecimal(item.quantity)).formatPrice()
                deleteProduct.onSingleClick {
                    onDeleteClicked(Pair(item, currentCartItem))
                }
                counter.plusBtn.onSingleClick {
                    onPlusClicked(Pair(item, currentCartItem))
                }
                counter.minusBtn.onSingleClick {
                    onMinusClicked(Pair(item, currentCartItem))
                }

                val weight = item.weight
                // A null or zero weight falls through to the piece-count branch.
                if (weight != null && weight > 0.0) {
                    val weightDif = buildString {
                        append("(" + weight.mixedFormat() + " " + item.weightUom + ")")
                        // With weight 0.5, unit kg and quantity 3, the text is the formatted
                        // weight in parentheses followed by "x3". The suffix appears only when the
                        // quantity is above 1.
                        if (item.quantity > 1){
                            append("x"+item.quantity)
                        }
                    }
                    attributes.text = weightDif
                } else {
                    // The text is cleared first because holders are recycled, and a row without a
                    // parenthesised label would otherwise keep the previous row's attribute.
                    attributes.text = ""
                    // Fill piece attrs calculations if there's not product weight difference
                    if (item.label.contains("(")) {
                        name.text = getLabelWithoutPiece(item)
                        attributes.text = getPieceAttr(item)
                    }
                }
                setupPrices(item)
            }
        }

        /**
         * Takes everything from the first "(" to the end of the label, joins all its digits into
         * one number and multiplies it by the quantity. For example, "Rolls (4 pcs)" with quantity
         * 3 becomes "(12 pcs)". If the tail has no digits, it is returned unchanged.
         */
        private fun getPieceAttr(item: CartOptionValueModel): String {
            val pieceAttr = item.label.subSequence(item.label.indexOf("("), item.label.length)
            val qtyAttr = pieceAttr.filter { it.isDigit() }.toString()
            val qty = qtyAttr.toIntOrNull() ?: return pieceAttr.toString()
            return pieceAttr.toString().replace(qtyAttr, (qty * item.quantity).toString())
        }

        /**
         * Removes the tail from the first "(" onward, so "Rolls (4 pcs)" becomes "Rolls " and
         * keeps the trailing space.
         */
        private fun getLabelWithoutPiece(item: CartOptionValueModel): String {
            val pieceAttr = item.label.subSequence(item.label.indexOf("("), item.label.length)
            return item.label.replace(pieceAttr.toString(), "")
        }

        /**
         * The counter is activated only for a nonzero quantity.
         */
        private fun setupPrices(item: CartOptionValueModel) {
            binding.counter.countAmount.text = item.quantity.toString()
            binding.counter.root.isActivated = item.quantity != 0
        }
    }

}
