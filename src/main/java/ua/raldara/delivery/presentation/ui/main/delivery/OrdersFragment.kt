/*
 * Shows the user's orders as a paginated list and opens order details in a separate activity,
 * reacting to the result that activity returns. The view model's state LiveData drives
 * handleState, which toggles a fullscreen progress dialog, shows or hides the empty state, and
 * feeds the adapter. Scrolling toward the end asks the view model for another page. An order id
 * can arrive through navigation arguments, opened in onCreate, or inside the state, opened once
 * the matching order appears. Details results can switch to the cart tab or trigger a reload.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.OrdersScreenBinding
import ua.raldara.delivery.presentation.adapters.OrdersAdapter
import ua.raldara.delivery.presentation.model.orders.OrderModel
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.PaginationScrollListener
import ua.raldara.delivery.tools.decorator.createDividerItemDecoration

class OrdersFragment : BaseFragment<OrdersScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val args: OrdersFragmentArgs by navArgs()
    private val viewModel by viewModel<OrdersViewModel>()
    private val locale by inject<Locale>()

    /**
     * Created as a property initializer so the launcher is registered before the fragment starts.
     * A null result intent is ignored.
     */
    private val orderDetailsLauncher =
        createStartActivityFoResultLauncher { intent ->
            intent?.apply { handleNavigationAction(this) }
        }
    private val ordersAdapter: OrdersAdapter by lazy { OrdersAdapter(locale) { onItemClicked(it) } }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): OrdersScreenBinding =
        OrdersScreenBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If an order id was passed in the arguments, launch order details exactly once.
        val openOrderId = args.orderId
        // The flag lives in the view model, so it outlives recreation of the fragment and details
        // are not reopened after a rotation.
        if (openOrderId != null && !viewModel.autoStartDetailsOpened) {
            orderDetailsLauncher.launch(OrderDetailsActivity.getIntent(requireContext(), openOrderId))
            viewModel.autoStartDetailsOpened = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentState.observe(viewLifecycleOwner, ::handleState)
        viewModel.failure.observe(viewLifecycleOwner, ::processError)

        // Each time the view is created, the state is reset through networkRefresh, which is also
        // the Refresh target after details close.
        networkRefresh()
    }

    override fun networkRefresh() {
        viewModel.resetState(null)
    }

    override fun OrdersScreenBinding.setupLayout() {
        emptyState.menuButton.onSingleClick { (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_main) }
        orders.setHasFixedSize(true)
        orders.addItemDecoration(createDividerItemDecoration(requireContext()))
        orders.adapter = ordersAdapter
        // The listener reads the view model's current state, so it stops asking for pages once the
        // last one is reached or while a page request is already running.
        orders.addOnScrollListener(object : PaginationScrollListener(layoutManager = orders.layoutManager) {
            override fun loadMoreItems() {
                viewModel.loadOrders(false)
            }

            override fun isLastPage(): Boolean = viewModel.currentStateValue.isLastPage

            override fun isLoading(): Boolean = viewModel.currentStateValue.isLoadingNextPage

        })
    }

    @VisibleForTesting
    internal fun handleState(state: OrdersState) = binding?.apply {
        if (state.isLoading) showProgress(childFragmentManager) else dismissProgress()
        // A pending order id is only checked when orders are non-empty, and it matches on order
        // number. updateOrderId is called before details are launched.
        state.orderId?.takeIf { state.orders.isNotEmpty() }?.apply {
            state.orders.find { it.number == state.orderId }?.apply {
                viewModel.updateOrderId()
                onItemClicked(this)
            }
        }
        // The empty state stays hidden while loading, so it does not appear during a fetch that
        // has not finished yet.
        emptyState.root.isVisible = state.orders.isEmpty() && !state.isLoading
        ordersAdapter.submitList(state.orders)
    }

    private fun handleNavigationAction(intent: Intent) {
        // Navigation results other than RepeatOrder and Refresh fall into the else branch and do
        // nothing.
        OrderDetailsActivity.getNavigationAction(intent).apply {
            when (this) {
                OrderNavigation.RepeatOrder -> (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_cart)
                OrderNavigation.Refresh -> networkRefresh()
                else -> Unit
            }
        }
    }

    /**
     * List taps and the auto-open in handleState both use this method, so details are always
     * launched through orderDetailsLauncher and their result is handled.
     */
    @VisibleForTesting
    internal fun onItemClicked(item: OrderModel) =
        orderDetailsLauncher.launch(OrderDetailsActivity.getIntent(requireContext(), item))
}
