/*
 * Shows recommended products in a bottom-sheet list and, when the user taps the return button,
 * hands back those with a positive quantity and closes. The products and the listener come in
 * through the constructor, which getNewInstance wraps. setupLayout attaches the adapter, fills it,
 * then wires the button.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.RecommendedProductsDialogBinding
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.RecommendedProductsAdapter
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

/**
 * One recreated by the system shows no products.
 */
class RecommendedProductsDialog(
    private val recommendedProducts: List<RecommendedProduct> = emptyList(),
    private val productsToAddToCartListener: (List<RecommendedProduct>) -> Unit = {}
) : BaseBottomDialogFragment<RecommendedProductsDialogBinding>() {

    // One adapter per dialog, so the list submitted in setupLayout is the same one read on click.
    private val adapter by lazy { RecommendedProductsAdapter() }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecommendedProductsDialogBinding =
        RecommendedProductsDialogBinding.inflate(inflater, container, false)

    override fun RecommendedProductsDialogBinding.setupLayout() {
        recommendedProductsRv.apply {
            addItemDecoration(VerticalMarginItemDecoration(this@RecommendedProductsDialog.resources.getDimension(R.dimen.normal_8dp)))
            adapter = this@RecommendedProductsDialog.adapter
        }
        // The click handler reads adapter.currentList rather than the constructor list.
        adapter.submitList(recommendedProducts)
        // Only products the user picked (quantity above zero) go to the cart
        returnToCheckoutBtn.onSingleClick {
            // If no item has a positive quantity, the listener still runs, with an empty list.
            productsToAddToCartListener.invoke(adapter.currentList.filter { it.quantity > 0 })
            // Dismisses only after the listener has received the list.
            dismiss()
        }
    }

    companion object {
        /**
         * Passes both arguments straight to the constructor.
         */
        fun getNewInstance(
            recommendedProducts: List<RecommendedProduct>,
            productsToAddToCartListener: (List<RecommendedProduct>) -> Unit
        ) = RecommendedProductsDialog(recommendedProducts, productsToAddToCartListener)
    }
}
