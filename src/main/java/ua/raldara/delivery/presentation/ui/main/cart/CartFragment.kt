/*
 * Shows the shopping cart and hands the user off to checkout or to a product page. The view
 * model's currentState and failure streams drive everything on screen: processState switches
 * between the skeleton, the fullscreen progress dialog and the loaded cart, and fills the product
 * list, the gift block, the subtotal and the checkout button. User actions are forwarded to the
 * view model. Pending cart changes are flushed through executeLastCartUpdateAction before checkout
 * starts and whenever the fragment pauses. The result that the checkout activity sends back is
 * turned into navigation between tabs or activities.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.NavGraphDeliveryDirections
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.isNullOrEmpty
import ua.raldara.delivery.databinding.CartScreenBinding
import ua.raldara.delivery.presentation.adapters.CartGiftAdapter
import ua.raldara.delivery.presentation.adapters.CartProductAdapter
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.ui.info_popup.InfoPopupDialogFragment
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutActivity
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutResult
import ua.raldara.delivery.presentation.ui.main.checkout.DeliveryTimeType
import ua.raldara.delivery.presentation.ui.main.delivery.OrderDetailsActivity
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.formatPrice
import ua.raldara.delivery.tools.hasError
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

/**
 * The fullscreen progress dialog comes from the delegated implementation, and the fragment itself
 * serves as the toolbar menu listener.
 */
class CartFragment : BaseFragment<CartScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl(),
    Toolbar.OnMenuItemClickListener {

    private val viewModel: CartViewModel by viewModel()
    private lateinit var adapter: CartProductAdapter
    private lateinit var giftAdapter: CartGiftAdapter

    private var infoPopupDialog: InfoPopupDialogFragment? = null

    /**
     * Built as a property initializer so the launcher is registered while the fragment is created.
     * One callback reloads the cart with loadCart(false). The other reads the result, order id,
     * delivery time and delivery time type from the returned data and passes them to
     * handleCheckoutResult.
     */
    val checkoutLauncher: ActivityResultLauncher<Intent> =
        createStartActivityFoResultLauncher(
            { viewModel.loadCart(false) },
            { data ->
                handleCheckoutResult(
                    CheckoutActivity.getResult(data),
                    CheckoutActivity.getOrderId(data),
                    CheckoutActivity.getDeliveryTime(data),
                    CheckoutActivity.getDeliveryTimeType(data)
                )
            }
        )

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CartScreenBinding =
        CartScreenBinding.inflate(inflater)

    override fun CartScreenBinding.setupLayout() {
        checkout.onSingleClick {
            // Checkout only launches inside the callback of fixMissedShippingMethod, after the
            // last cart update action has run, just as onPause does.
            viewModel.fixMissedShippingMethod {
                viewModel.executeLastCartUpdateAction()
                checkoutLauncher.launch(CheckoutActivity.newIntent(requireContext()))
            }
        }
        products.addItemDecoration(VerticalMarginItemDecoration(resources.getDimension(R.dimen.normal_8dp)))
        // Row actions go straight to the view model. The adapter is attached to the list only when
        // processState receives a cart.
        adapter =
            CartProductAdapter(
                viewModel::plusCartProduct,
                viewModel::minusCartProduct,
                viewModel::deleteProductFromCart,
                viewModel::changeProductOptionQuantity,
                ::goToProduct
            )

        giftsList.addItemDecoration(VerticalMarginItemDecoration(resources.getDimension(R.dimen.normal_16dp)))

        swipeRefresh.setOnRefreshListener { viewModel.loadCart(true) }

        emptyContainer.openMenu.onSingleClick {
            (activity as MainActivity).navigateToTab(R.id.nav_graph_main)
        }

        toolbar.setOnMenuItemClickListener(this@CartFragment)

        // Until the first cart arrives, the skeleton is shown and the checkout area is hidden.
        skeleton.root.visible()
        checkoutContainer.gone()

        // remove flickering when updating item in recyclerview
        products.itemAnimator = null

        // The first toolbar menu item stays hidden until processState sees a cart with items.
        toolbar.menu.getItem(0).isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // while the fragment lives on.
        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
        viewModel.failure.observe(viewLifecycleOwner, ::processError)
        viewModel.loadCart()
    }

    override fun onPause() {
        viewModel.executeLastCartUpdateAction()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The cart is refreshed on every resume and on every network refresh.
        viewModel.refreshCart()
    }

    override fun networkRefresh() {
        viewModel.refreshCart()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.clear -> {
                // Clearing happens only from the dialog's confirm callback.
                DeleteCartDialog
                    .getInstance { viewModel.clearCart() }.show(childFragmentManager)
                true
            }

            else -> false
        }

    /**
     * Progress has three cases: progress with a cart disables checkout and shows the fullscreen
     * dialog, progress without a cart leaves the skeleton as it is, and no progress re-enables
     * checkout and dismisses the dialog. Nothing happens once the binding is null.
     */
    private fun processState(state: CartState) = binding?.apply {
        if (state.showProgress && state.cart != null) {
            checkout.isEnabled = false
            swipeRefresh.isRefreshing = false
            showProgress(childFragmentManager, false)
        } else if (!state.showProgress) {
            checkout.isEnabled = true
            swipeRefresh.isRefreshing = false
            dismissProgress()
        }

        state.cart?.let { cart ->
            updateSkeletonState(show = false)
            emptyContainer.root.isVisible = cart.items.isEmpty()

            toolbar.menu.getItem(0).isVisible =
                cart.items.isNotEmpty()

            productsError.isVisible = cart.hasErrors()

            adapter.includedGift = cart.cartIncludedGifts
            // With no gift info, zero gifts are available to the product rows.
            adapter.availableGift = cart.gift?.giftsMax ?: 0

            adapter.replaceItems(cart.items)
            products.adapter = adapter

            inCartPriceLayout.price.text = cart.subTotal?.formatPrice() ?: ""

            showGifts(state)

            val hasError = cart.hasError()
            errorTitle.isVisible = hasError
            // This overrides the enablement set above, so an error, ongoing progress or an empty
            // list keeps checkout disabled.
            checkout.isEnabled = !hasError && !state.showProgress && adapter.list.isNotEmpty()

            checkoutContainer.visible()
        }

        // The popup opens at most once per fragment instance, because infoPopupDialog is never
        // reset. The view model is then told the popup was shown.
        if (state.infoPopup.isNullOrEmpty().not() && infoPopupDialog == null) {
            infoPopupDialog = InfoPopupDialogFragment(state.infoPopup?.imageMobile)
            infoPopupDialog?.show(childFragmentManager)
            viewModel.updateInfoPopupShown()
        }
    }

    /**
     * The skeleton and the real content are mutually exclusive. Calling this with show=false hides
     * the skeleton and reveals the products, title and gifts.
     */
    private fun CartScreenBinding.updateSkeletonState(show: Boolean) {
        skeleton.root.isVisible = show
        products.isVisible = !show
        titleBlock.isVisible = !show
        giftsList.isVisible = !show
    }

    private fun CartScreenBinding.showGifts(state: CartState) {
        // The block needs gift data, at least one gift and a non-zero giftsAllowed. For example,
        // giftsAllowed=0 hides it even when gifts exist. A new adapter and toggle listener are
        // created on every state.
        if (state.cart?.gift != null && state.cart.gift.gifts.isNotEmpty() && state.cart.gift.giftsAllowed != 0) {
            giftBlock.visible()
            giftAdapter = CartGiftAdapter(
                state.cart.gift.giftsAllowed,
                viewModel::onAddGiftToCart,
                viewModel::onGiftMinus,
                viewModel::deleteGiftFromCart
            )
            giftQtyTV.text =
                getString(R.string.cart_gift_available_hint_text, state.cart.gift.giftsAllowed)
            giftAdapter.submitList(state.cart.gift.gifts)
            giftsList.adapter = giftAdapter
            toggleGifts.onSingleClick { toggleAdditions() }
        } else {
            giftBlock.gone()
            giftsList.gone()
        }
    }

    /**
     * Flips the gift list and its arrow icon. The scroll is posted so it runs after layout, when
     * giftBlock.bottom reflects the new visibility.
     */
    private fun CartScreenBinding.toggleAdditions() {
        giftsList.isVisible = !giftsList.isVisible
        toggleGifts.setImageResource(if (giftsList.isVisible) R.drawable.arrow_up else R.drawable.arrow_down)
        giftBlock.post {
            contentScroll.scrollTo(0, giftBlock.bottom)
        }
    }

    private fun handleCheckoutResult(
        result: CheckoutResult?,
        orderId: String? = null,
        deliveryTime: String? = null,
        deliveryTimeType: DeliveryTimeType? = null
    ) {
        // For NavigateToOrders, an order id together with a delivery time type opens the success
        // screen, and a missing time becomes an empty string. An order id alone opens the delivery
        // tab plus order details. With neither, only the delivery tab opens. A null or other
        // result does nothing.
        when (result) {
            CheckoutResult.NavigateToOrders -> {
                // Check if it's a new full checkout (with order data) or an order viewing
                if (!orderId.isNullOrEmpty() && deliveryTimeType != null) {
                    // New full checkout - navigate to the order success screen
                    val action =
                        NavGraphDeliveryDirections.showOrderSuccess(
                            orderId,
                            deliveryTime ?: "",
                            deliveryTimeType.name
                        )
                    (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_delivery, action)
                } else if (!orderId.isNullOrEmpty()) {
                    // This is order viewing - navigate to OrderDetailsActivity
                    (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_delivery)
                    requireActivity().startActivity(
                        OrderDetailsActivity.getIntent(
                            requireContext(),
                            orderId
                        )
                    )
                } else {
                    (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_delivery)
                }
            }

            CheckoutResult.NavigateToMain -> {
                (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_main)
            }

            else -> return
        }
    }

    /**
     * Gift items and items with a positive sauceFreeQty don't open a product page.
     */
    fun goToProduct(cartItem: CartItemModel) {
        if (cartItem.isGiftProduct || cartItem.sauceFreeQty > 0) return

        // A missing option falls back to an empty string, and a missing product falls back to id
        // -1.
        val productOptionValueId =
            cartItem.configurableOptions?.firstOrNull()?.productOptionValueUid ?: ""

        val customizableOptionValueUid =
            cartItem.getBoardOption()?.values?.firstOrNull()?.customizableOptionValueUid ?: ""

        val productId = cartItem.product?.id ?: -1

        val action =
            CartFragmentDirections.showProduct(
                productId,
                productOptionValueId,
                customizableOptionValueUid,
                null
            )
        findNavController().navigate(action)
    }
}
