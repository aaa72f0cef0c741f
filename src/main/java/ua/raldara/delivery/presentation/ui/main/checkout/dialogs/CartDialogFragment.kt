/*
 * Shows the cart in a bottom dialog. setupLayout builds the product adapter, whose row actions
 * call CartViewModel methods. onViewCreated asks the view model to load the cart and then observes
 * its state. Each CartState that has a cart swaps the skeleton for the product list and, when
 * gifts exist, a collapsible gift list. Callers should create the dialog through getInstance so
 * the empty-cart callback is set, and that callback runs at most once per instance.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CartDialogScreenBinding
import ua.raldara.delivery.presentation.adapters.CartGiftAdapter
import ua.raldara.delivery.presentation.adapters.CheckoutPopupCartProductAdapter
import ua.raldara.delivery.presentation.ui.main.cart.CartState
import ua.raldara.delivery.presentation.ui.main.cart.CartViewModel
import ua.raldara.delivery.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

/**
 * Bottom dialog showing the cart contents and available gifts
 */
class CartDialogFragment : BaseBottomDialogFragment<CartDialogScreenBinding>() {
    private val viewModel: CartViewModel by viewModel()
    private lateinit var adapter: CheckoutPopupCartProductAdapter
    private lateinit var giftAdapter: CartGiftAdapter
    /**
     * Set only by getInstance. A fragment built any other way leaves it uninitialized, which
     * processState checks before calling it.
     */
    private lateinit var onEmptyCart: () -> Unit
    /**
     * Latches after the first empty cart, so later empty states do not call onEmptyCart again.
     */
    private var emptyCardCalled: Boolean = false


    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CartDialogScreenBinding =
        CartDialogScreenBinding.inflate(inflater)

    override fun CartDialogScreenBinding.setupLayout() {
        products.addItemDecoration(
            VerticalMarginItemDecoration(
                resources.getDimension(R.dimen.normal_8dp)
            )
        )
        // Row actions go straight to the view model, and the adapter is attached to products only
        // once a cart state arrives.
        adapter =
            CheckoutPopupCartProductAdapter(
                viewModel::plusCartProduct,
                viewModel::minusCartProduct,
                viewModel::deleteProductFromCart,
                viewModel::changeProductOptionQuantity
            )
        giftsList.addItemDecoration(
            HorizontalMarginItemDecoration(
                resources.getDimension(R.dimen.normal_30dp)
            )
        )
        // The skeleton stays visible until a state with a non-null cart is rendered.
        skeleton.root.visible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCart()
        // The observer is tied to the view lifecycle, and binding may be null, which is why
        // processState and its helpers use binding?.
        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
    }


    /**
     * States whose cart is null change nothing, so the loading skeleton remains.
     */
    private fun processState(state: CartState): CartDialogScreenBinding? = binding?.apply {
        state.cart?.let { cart ->
            skeleton.root.gone()
            adapter.submitList(cart.items)
            products.adapter = adapter
            showGifts(state)
            // The first empty item list calls the callback and sets the flag. A second empty state
            // skips it.
            if (cart.items.isEmpty() && !emptyCardCalled) {
                if (::onEmptyCart.isInitialized) onEmptyCart()
                emptyCardCalled = true
            }
        }

    }

    private fun showGifts(state: CartState): CartDialogScreenBinding? = binding?.apply {
        if (state.cart?.gift != null && state.cart.gift.gifts.isNotEmpty()) {
            giftBlock.visible()
            // Each state with gifts builds a new gift adapter and click listener, and the hint
            // text shows giftsAllowed.
            giftAdapter =
                CartGiftAdapter(state.cart.gift.giftsAllowed,
                    viewModel::onAddGiftToCart,
                    viewModel::onGiftMinus,
                    viewModel::deleteGiftFromCart)
            giftQtyTV.text =
                getString(R.string.cart_gift_available_hint_text, state.cart.gift.giftsAllowed)
            giftAdapter.submitList(state.cart.gift.gifts)
            giftsList.adapter = giftAdapter
            toggleGifts.onSingleClick {
                toggleAdditions()
            }
        } else
            giftBlock.gone()

    }

    private fun toggleAdditions(): CartDialogScreenBinding? = binding?.apply {

        giftsList.apply {
            // This flips between VISIBLE and GONE. The arrow below reads the new value, so it
            // points up while the list is open.
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        toggleGifts.apply {
            setImageResource(if (giftsList.visibility == View.VISIBLE) R.drawable.arrow_up else R.drawable.arrow_down)
        }

        // Posting waits for the next layout pass, so giftBlock.bottom reflects the toggled list
        // before scrolling.
        giftBlock.post {
            contentScroll.scrollTo(0, giftBlock.bottom)
        }
    }

    companion object {
        /**
         * The callback is assigned directly, so it is lost if the system recreates the fragment.
         */
        fun getInstance(onEmptyCart: () -> Unit): CartDialogFragment {
            val dialog = CartDialogFragment()
            dialog.onEmptyCart = onEmptyCart
            return dialog
        }
    }


}
