/*
 * Shows one order's details. The order comes either as an OrderModel in the host activity's intent
 * or from the view model after it loads an order by id. setupLayout reads the intent and wires the
 * toolbar, the summary toggle and the items list. The observers set up in onViewCreated send each
 * view model state to handleState, which drives the progress dialog, rebinds the selected order
 * and closes the activity after a successful reorder. bindOrder is the only method that writes
 * order data into the views, so an order from the intent and a loaded order render the same way.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.animateVisibility
import ua.raldara.delivery.core.extensions.formatPhone
import ua.raldara.delivery.core.extensions.setNavigationClick
import ua.raldara.delivery.core.extensions.toBooleanExt
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.databinding.OrderDetailsScreenBinding
import ua.raldara.delivery.presentation.adapters.OrderDetailsItemsAdapter
import ua.raldara.delivery.presentation.model.orders.OrderModel
import ua.raldara.delivery.tools.DateTool
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.findApt
import ua.raldara.delivery.tools.findEntrance
import ua.raldara.delivery.tools.findFloor
import ua.raldara.delivery.tools.findIntercomCode
import ua.raldara.delivery.tools.findIsPrivateHouse
import ua.raldara.delivery.tools.formatPrice
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.delivery.tools.decorator.createDividerItemDecoration

/**
 * showProgress and dismissProgress, used in handleState, come from
 * FullscreenProgressDialogDelegateImpl through interface delegation.
 */
class OrderDetailsFragment : BaseFragment<OrderDetailsScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    // DI
    private val appPreferences: AppPreferences by inject()
    /**
     * Koin's viewModel() scopes this instance to the fragment, so its state lives as long as the
     * fragment does.
     */
    private val ordersViewModel: OrdersViewModel by viewModel()
    private val dateTool: DateTool by inject()
    private val locale: Locale by inject()

    // State
    private var isSummaryVisible = true

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): OrderDetailsScreenBinding =
        OrderDetailsScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ordersViewModel.apply {
            // Observing with viewLifecycleOwner ties the observers to the view's lifecycle, so a
            // recreated view does not receive updates twice.
            currentState.observe(viewLifecycleOwner) { handleState(it) }
            failure.observe(viewLifecycleOwner) { processError(it) }
        }
    }

    override fun OrderDetailsScreenBinding.setupLayout() {
        val intent = parentActivity.intent
        toolbar.setNavigationClick {
            // With no previous back stack entry this screen is the graph's start destination, so
            // there is nothing to navigate up to and the whole activity is closed instead.
            if (findNavController().previousBackStackEntry == null) {
                parentActivity.finish()
            } else {
                findNavController().navigateUp()
            }
        }
        // When both extras are present, the order is first bound from the intent and then bound
        // again when the load by id delivers a selected order.
        handleParams(intent)
        toggleDetails.onSingleClick {
            // The flag is flipped before use, so the address section shows when the summary flag
            // is false. It starts true, so the first tap sets it false and shows the address.
            isSummaryVisible = !isSummaryVisible
            address.root.animateVisibility(!isSummaryVisible)
            updateToggleIcon()
        }
        itemsList.apply {
            addItemDecoration(createDividerItemDecoration(requireContext(), color = R.color.grayscale_70))
            addItemDecoration(
                VerticalMarginItemDecoration(
                    dp = this@OrderDetailsFragment.resources.getDimension(R.dimen.normal_12dp)
                )
            )
        }
    }

    override fun networkRefresh() {
        ordersViewModel.apply {
            resetState()
            loadOrders()
        }
    }

    private fun handleParams(intent: Intent) {
        val order = IntentCompat.getParcelableExtra(intent, "order", OrderModel::class.java)
        // This binding takes the store code from preferences, while bindings from handleState use
        // the selectedStoreCode carried in the view model state.
        if (order != null) bindOrder(order, appPreferences.storeCode)
        val orderId = intent.getStringExtra("order-id")
        if (orderId != null) ordersViewModel.loadOrder(orderId)
    }

    /**
     * When the view binding is already gone, binding is null, and the call does nothing and
     * returns null.
     */
    private fun updateToggleIcon() = binding?.apply {
        toggleDetails.setImageResource(if (isSummaryVisible) R.drawable.arrow_down else R.drawable.arrow_up)
    }

    /**
     * The result is null when there is no view binding, so a state update arriving after the view
     * is destroyed is ignored.
     */
    private fun bindOrder(order: OrderModel, selectedStoreCode: String?): Unit? = binding?.run {
        toolbar.title = getString(R.string.order_number, order.number)
        toolbar.subtitle = dateTool.convertDateToString(
            date = order.date, pattern = DateTool.DatePattern.DD_MMMM, locale = locale
        )
        status.text = order.status
        statusColor.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(status.context, order.statusType.getColorByStatusType()))
        // The in-progress block appears only for delivered orders that are still in progress,
        // never for self-pickup orders.
        inProgressContainer.isVisible = order.isInProgress && !order.isSelfGet
        // Summary
        summary.apply {
            productsQty.text = resources.getString(R.string.order_products_quantity, order.items.size)
            productsSum.apply {
                price.text = order.total.subtotal.value.formatPrice()
                currency.setText(R.string.default_currency)
            }
            deliverySum.apply {
                price.text = order.total.shippingTotal.value.formatPrice()
                currency.setText(R.string.default_currency)
            }
            totalSum.apply {
                price.text = order.total.grandTotal.value.formatPrice()
                currency.setText(R.string.default_currency)
            }
        }
        // Address
        address.apply {
            name.text = order.shippingAddress.firstName
            phone.text = order.shippingAddress.phone.formatPhone()
            payment.text = order.paymentMethod.title
            shipping.text = order.shippingMethod
            city.text = formatAddressLine(R.string.city, order.shippingAddress.city)
            address.text = formatAddressLine(R.string.address, order.address)
            if (order.isSelfGet.not()) {
                val customAttributes = order.shippingAddress.customAttributes
                // Elvis binds tighter than &&, so this reads as attributes present AND (flag
                // converted to boolean, or false). A missing attribute therefore counts as not a
                // private house.
                val isPrivateHouse = customAttributes != null && customAttributes.findIsPrivateHouse()?.toBooleanExt() ?: false
                // A row's visibility is set only when its attribute is found, so an absent
                // attribute leaves the row as the layout defines it. For a private house with
                // entrance "2", the entrance row is hidden. Self-pickup orders skip all four rows.
                customAttributes?.findEntrance()?.let { entrance ->
                    this.entrance.isVisible = entrance.isNotEmpty() && (isPrivateHouse == false)
                    this.entrance.text = formatAddressLine(R.string.entrance, entrance)
                }
                customAttributes?.findApt()?.let { apt ->
                    this.apt.isVisible = apt.isNotEmpty() && (isPrivateHouse == false)
                    this.apt.text = formatAddressLine(R.string.apartment, apt)
                }
                customAttributes?.findFloor()?.let { floor ->
                    this.floor.isVisible = floor.isNotEmpty() && (isPrivateHouse == false)
                    this.floor.text = formatAddressLine(R.string.floor, floor)
                }
                customAttributes?.findIntercomCode()?.let { intercomCode ->
                    code.isVisible = intercomCode.isNotEmpty() && (isPrivateHouse == false)
                    code.text = formatAddressLine(R.string.intercom_code, intercomCode)
                }
            }
        }
        // Items
        itemsList.adapter = OrderDetailsItemsAdapter().apply { submitList(order.items) }
        // Action button
        actionButton.run {
            // isActive chooses both the label and the click action, so the text always matches
            // what a tap does.
            setText(if (order.isActive) R.string.order_action_active else R.string.order_action_repeat)
            onSingleClick { if (order.isActive) showCourierMap(order = order) else reorder(orderNumber = order.number) }
            // An active order offers the courier; a finished one is repeated only in the store
            // it was placed in.
            isVisible = order.isActive || order.storeCode == selectedStoreCode
        }
    }

    /**
     * prefix is a string resource id. An example result is the city label, then ": ", then the
     * value.
     */
    private fun formatAddressLine(prefix: Int, value: String?): String =
        "${getString(prefix)}: $value"

    private fun handleState(ordersState: OrdersState) {
        // Each state emission either shows or dismisses the dialog, so the dialog tracks isLoading
        // exactly.
        if (ordersState.isLoading) showProgress(childFragmentManager) else dismissProgress()
        ordersState.selectedOrder?.let { order ->
            bindOrder(order = order, selectedStoreCode = ordersState.selectedStoreCode)
        }
        // After a successful reorder, the calling activity receives RESULT_OK with a RepeatOrder
        // navigation extra, and this activity closes.
        if (ordersState.isReorderSuccess) {
            activity?.apply { setResult(Activity.RESULT_OK, Intent().apply { putExtra("navigation", OrderNavigation.RepeatOrder) }) }
            activity?.finish()
        }
    }

    /**
     * The full order object is passed to the courier destination through the generated navigation
     * directions.
     */
    private fun showCourierMap(order: OrderModel) =
        findNavController().navigate(OrderDetailsFragmentDirections.showCourier(order = order))

    /**
     * The outcome is not returned here. It arrives later through handleState as isReorderSuccess.
     */
    private fun reorder(orderNumber: String) = ordersViewModel.reorder(orderNumber = orderNumber)

}
