/*
 * Renders the checkout screen entirely from CheckoutViewModel state. setupLayout wires each
 * section's inputs to view-model calls once, and processState rebinds every section from each
 * emitted CheckoutState. Because processState runs again and again, views are written only when
 * they differ from the state, the bonus switch is set silently, and one-shot reactions (info
 * popup, shipping error, placed order) are guarded by fields that remember what was already
 * handled. Four activity-result launchers cover authorization, saved addresses and the two payment
 * web views. Their callbacks either restore the cart or lead to finishing the activity.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvetec.ecomsdk.VelvetecSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.base.ui.dialog.BottomListDialog
import ua.raldara.delivery.core.base.ui.dialog.ErrorDialog
import ua.raldara.delivery.core.extensions.setCheckedSilent
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.isNullOrEmpty
import ua.raldara.delivery.databinding.CheckoutScreenBinding
import ua.raldara.delivery.databinding.CheckoutUnauthorizedBannerBinding
import ua.raldara.delivery.databinding.PriceLayoutBinding
import ua.raldara.delivery.databinding.TooltipPaymentQrBinding
import ua.raldara.delivery.presentation.adapters.CheckoutSimplePopupCartProductAdapter
import ua.raldara.delivery.presentation.adapters.DiscountsAdapter
import ua.raldara.delivery.presentation.model.cart.PaymentMethodModel
import ua.raldara.delivery.presentation.model.cart.ShippingMethodType
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct
import ua.raldara.delivery.presentation.ui.authorization.AuthorizationRequestDialog
import ua.raldara.delivery.presentation.ui.info_popup.InfoPopupDialogFragment
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.CutleryAdapter
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.DeliveryTabsAdapter
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.TAB_DELIVERY
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.TAB_SELF_GET
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.BonusInputDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.CartDialogFragment
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.CheckoutAddressDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.CheckoutPaymentDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.CutleryDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.PromoCodeDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.RecommendedProductsDialog
import ua.raldara.delivery.presentation.ui.main.checkout.payment.PaymentWebViewActivity
import ua.raldara.delivery.presentation.ui.main.checkout.payment.liqpay.LiqpayWebViewActivity
import ua.raldara.delivery.tools.formatPrice
import ua.raldara.delivery.tools.showValidationError
import ua.raldara.delivery.tools.payment.VELVETEC
import ua.raldara.delivery.tools.payment.icon
import ua.raldara.delivery.tools.payment.isCash
import ua.raldara.delivery.tools.payment.isLiqpay
import java.math.BigDecimal
import java.util.Locale

/**
 * Start destination of nav_graph_checkout: one screen for address, time, contacts, cutlery,
 * payment and summary. Placing the order hands over to the payment page or SDK, then finishes
 * CheckoutActivity with a CheckoutResult.
 */
class CheckoutFragment : BaseFragment<CheckoutScreenBinding>() {

    /**
     * Every handler built with viewModel below reads and writes this one instance, and each reads
     * the latest state through currentStateValue.
     */
    internal val viewModel: CheckoutViewModel by viewModel()

    /**
     * Null until setupLayout runs, so bindValidationErrors skips the tab error if it is called
     * earlier.
     */
    internal var tabsAdapter: DeliveryTabsAdapter? = null
    /**
     * Built on first use, so viewModel is first touched when the cutlery list is set up.
     */
    private val cutleryAdapter by lazy { CutleryAdapter(CutleryAddHandler(viewModel), CutleryRemoveHandler(viewModel)) }
    private val productsAdapter by lazy { CheckoutSimplePopupCartProductAdapter() }
    /**
     * Kept while the promo dialog is open so that processState can pass apply results to it. It is
     * set back to null after a successful apply.
     */
    private var promoCodeDialog: PromoCodeDialog? = null
    /**
     * Per fragment instance: the state keeps holding infoPopup after it is shown, so this flag
     * stops a repeat on every later state.
     */
    private var infoPopupShown = false
    /**
     * Number of the last order handled. Without it, each new state carrying the same order would
     * launch payment again.
     */
    private var shownOrder: String? = null
    /**
     * The same error text is shown only once. A different message opens a new dialog, but the
     * field is never cleared, so the same text returning later stays silent.
     */
    private var shownShippingError: String? = null

    /**
     * Handed to AuthorizationRequestDialog; the result goes to AuthChangedHandler, which is
     * constructed with this fragment.
     */
    private val authLauncher = createStartActivityFoResultLauncher(onActivityResult = AuthChangedHandler(this))

    /**
     * A null result intent, or one with no selected address, does nothing. Otherwise the picked
     * address goes to SavedAddressSelectHandler.
     */
    private val savedAddressLauncher = createStartActivityFoResultLauncher { data ->
        data?.let { SavedAddressesActivity.getSelectedAddress(it) }?.let(SavedAddressSelectHandler(viewModel))
    }

    /**
     * One callback restores the cart and the other finishes the activity with the placed order.
     */
    private val paymentLauncher = createStartActivityFoResultLauncher(
        { viewModel.restoreCart() },
        { finishWithOrder() }
    )

    /**
     * One callback restores the cart and unlocks the LiqPay view. The other asks the view model to
     * check the payment instead of finishing directly, and handleOrder then reacts to
     * isPaymentSuccess or isPaymentFailed.
     */
    private val liqPayLauncher = createStartActivityFoResultLauncher(
        { viewModel.restoreCart(LiqPayUnlockAction(this)) },
        { viewModel.checkPaymentSuccess() }
    )

    /**
     * Checking opens the amount dialog; unchecking cancels applied bonuses.
     */
    internal val bonusCheckListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (!isChecked) {
            // Unchecking cancels at once and never opens the amount dialog.
            CancelBonusesHandler(viewModel).invoke()
            return@OnCheckedChangeListener
        }
        // Read at click time, so the dialog gets the current bonus limits, not those of the last
        // bind.
        val state = viewModel.currentStateValue
        // The available amount falls back to zero when unknown. The trailing lambda turns the
        // switch back off silently, so this listener does not fire again and no cancel request is
        // sent; a button that is not a SwitchCompat is left as is.
        BonusInputDialog.newInstance(
            state.possibleBonuses ?: BigDecimal.ZERO,
            state.fullCart?.bonusDiscount,
            ApplyBonusesHandler(viewModel)
        ) { (button as? androidx.appcompat.widget.SwitchCompat)?.setCheckedSilent(false, bonusCheckListener) }
            .show(childFragmentManager)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CheckoutScreenBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of the fragment, including after recreation.
        viewModel.trackCheckoutEnter()
    }

    override fun onDestroy() {
        // Exit is tracked only when the activity is really finishing, not when it is destroyed for
        // a configuration change.
        if (activity?.isFinishing == true) viewModel.trackCheckoutExit()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop before binding becomes null.
        viewModel.currentState.observe(viewLifecycleOwner, ProcessStateHandler(this))
        viewModel.failure.observe(viewLifecycleOwner, ProcessErrorHandler(this))
        viewModel.recommendedLiveData.observe(viewLifecycleOwner, RecommendedProductsHandler(this))
        // repeatOnLifecycle cancels the polling on pause and starts it again on each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            // Off the main thread: the polling reads the store config from Room.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { withContext(Dispatchers.IO) { startDeliveryTimePollingRefresh() } }
        }
    }

    override fun CheckoutScreenBinding.setupLayout() {
        // Back closes checkout without setting a result here.
        toolbar.setNavigationOnClickListener { requireActivity().finish() }

        tabsAdapter = DeliveryTabsAdapter(
            this@CheckoutFragment,
            viewModel::onAddressSelected,
            { viewModel.onDepartmentSelected(it) },
            ::openOnMap,
            ::showContactsRequired
        )
        layoutDelivery.deliveryContainer.adapter = tabsAdapter
        // Swiping is off, so pages change only through the tabs or through bindDelivery.
        layoutDelivery.deliveryContainer.isUserInputEnabled = false
        TabLayoutMediator(layoutDelivery.deliveryTabs, layoutDelivery.deliveryContainer) { tab, position ->
            tab.setText(if (position == TAB_DELIVERY) R.string.delivery else R.string.selfget)
        }.attach()
        // bindDelivery's setCurrentItem also selects tabs. The equality check keeps that from
        // calling onShippingMethodSelected again for a method the state already holds.
        layoutDelivery.deliveryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val method = if (tab.position == TAB_SELF_GET) ShippingMethodType.SelfGet else ShippingMethodType.Courier
                if (viewModel.currentStateValue.selectedShippingMethod != method) viewModel.onShippingMethodSelected(method)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        layoutDelivery.addNewAddress.onSingleClick {
            // Null opens the dialog with no address filled in.
            CheckoutAddressDialog.newInstance(null) { viewModel.onAddressSelected(it) }.show(childFragmentManager)
        }
        layoutDelivery.chooseSavedAddress.onSingleClick {
            savedAddressLauncher.launch(
                SavedAddressesActivity.newIntent(requireContext(), viewModel.currentStateValue.savedAddresses)
            )
        }

        layoutContacts.name.doAfterTextChanged { viewModel.onNameChanged(it.toString()) }
        // The view model gets the cleaned number from getClearPhone, not the raw field text.
        layoutContacts.phone.editText?.doAfterTextChanged {
            viewModel.onPhoneChanged(layoutContacts.phone.getClearPhone())
        }
        layoutContacts.otpCodeView.doAfterTextChanged { viewModel.onOtpCodeChanged(it.toString()) }
        layoutContacts.otpResend.onSingleClick { viewModel.onResendOtp() }

        // bindTime checks the radio buttons itself, which fires this listener. The comparison with
        // the state stops that from being sent back as a new selection.
        layoutTime.rgTimeType.setOnCheckedChangeListener { _, checkedId ->
            val type = if (checkedId == R.id.rbTime) DeliveryTimeType.Time else DeliveryTimeType.Now
            if (viewModel.currentStateValue.selectedDeliveryTimeType != type) viewModel.onDeliveryTimeTypeSelected(type)
        }
        layoutTime.datePickerLayout.onSingleClick { showDatePicker() }
        layoutTime.timePickerLayout.onSingleClick { showTimePicker() }

        layoutCutlery.cutlery.adapter = cutleryAdapter
        layoutCutlery.cutleryLabel.onSingleClick {
            // The dialog gets the LiveData, not a snapshot, so it can follow cutlery changes while
            // open.
            CutleryDialog.newInstance(
                viewModel.currentState, CutleryAddHandler(viewModel), CutleryRemoveHandler(viewModel)
            ) {}.show(childFragmentManager)
        }

        layoutPayment.paymentTypeLayout.onSingleClick {
            CheckoutPaymentDialog.newInstance(
                viewModel.currentState,
                LoginClickHandler(this@CheckoutFragment),
                { viewModel.onPaymentSelected(it) },
                PaymentQuestionClickHandler(this@CheckoutFragment)
            ).show(childFragmentManager)
        }
        layoutPayment.questionIv.onSingleClick {
            onPaymentQuestionClick(layoutPayment.questionIv, viewModel.currentStateValue.selectedPaymentMethod)
        }
        layoutPayment.paymentPromocode.onSingleClick { showPromoCodeDialog() }
        // The bonus listener is attached in a runnable posted to the switch, not directly within
        // setupLayout.
        layoutPayment.bonusSwitch.post(BonusListenerAttachRunnable(this, this@CheckoutFragment))
        layoutPayment.changeSwitch.setOnCheckedChangeListener { _, checked -> viewModel.onChangeChecked(checked) }
        layoutPayment.changeValue.doAfterTextChanged { viewModel.onChangeValueUpdated(it?.toString()) }

        layoutSummary.products.adapter = productsAdapter
        layoutSummary.toggle.onSingleClick(ProductsContainerToggle(this))
        layoutSummary.inCartLabel.onSingleClick { showCartDialog() }

        comment.doAfterTextChanged { viewModel.onCommentChanged(it.toString()) }
        callback.setOnCheckedChangeListener { _, checked -> viewModel.onCallbackChecked(checked) }
    }

    /**
     * Returns null and does nothing once the view is gone.
     */
    internal fun processState(state: CheckoutState) = binding?.run {
        // Any one of the three loading flags keeps the progress shown.
        val loading = state.showProgress || state.isPlaceOrderLoading || state.isDialogLoading
        if (loading) parentActivity.showProgress() else parentActivity.hideProgress()
        // Blocks a second submit while an order is being placed.
        order.isEnabled = !state.isPlaceOrderLoading

        bindDelivery(state)
        bindContacts(state)
        bindTime(state)
        cutleryAdapter.submitList(state.cutlery)
        // The skeleton shows only while addresses load and no cutlery is known yet.
        layoutCutlery.skeleton.root.isVisible = state.cutlery.isEmpty() && state.isAddressesLoading
        bindPayment(state)
        bindSummary(state)
        bindUnauthorized(state)
        callback.isChecked = state.callback
        // The click action is replaced on every bind, so it always holds the state from the most
        // recent bind.
        order.onSingleClick(OrderSubmitAction(this, this@CheckoutFragment, state))

        // The local flag guards this view instance; updateInfoPopupShown reports the display to
        // the view model.
        if (!infoPopupShown && !state.infoPopup.isNullOrEmpty()) {
            infoPopupShown = true
            InfoPopupDialogFragment(state.infoPopup?.imageMobile).show(childFragmentManager)
            viewModel.updateInfoPopupShown()
        }
        // The dialog opens only for an error text not shown before.
        state.shippingLoadingError?.takeIf { it != shownShippingError }?.let {
            shownShippingError = it
            ErrorDialog.getInstance(
                title = getString(R.string.error_title_no_delivery),
                message = it,
                doneClickListener = WrongDeliveryErrorDialogFirstAction(this@CheckoutFragment)
            ).show(childFragmentManager)
        }
        // A true result closes the dialog and forgets it. A false one shows the server's
        // description, or a null message for any other failure type. Null means no result yet.
        promoCodeDialog?.let { dialog ->
            val promo = state.applyPromocodeViewState
            when (promo.data) {
                true -> dialog.dismiss().also { promoCodeDialog = null }
                false -> dialog.showMessage((promo.failure as? Failure.ServerErrorWithDescription)?.message, true)
                null -> Unit
            }
        }
        // Runs last, so every section is bound before the order may finish the activity or open
        // payment.
        handleOrder(state)
    }

    private fun CheckoutScreenBinding.bindDelivery(state: CheckoutState) {
        // Skeleton and content are shown one at a time, never together.
        layoutDelivery.skeletonWrapper.isVisible = state.isAddressesLoading
        layoutDelivery.contentWrapper.isVisible = !state.isAddressesLoading
        layoutDelivery.deliveryError.isVisible = !state.isDeliveryAvailable
        layoutDelivery.chooseSavedAddress.isVisible = state.isAuthorized && state.savedAddresses.isNotEmpty()
        layoutDelivery.deliveryTabs.getTabAt(TAB_SELF_GET)?.view?.isEnabled = state.isSelfGetAvailable
        layoutDelivery.deliveryTabs.getTabAt(TAB_DELIVERY)?.view?.isEnabled = state.isDeliveryAvailable
        val tab = if (state.selectedShippingMethod == ShippingMethodType.SelfGet) TAB_SELF_GET else TAB_DELIVERY
        // The page moves only when it differs, and without animation. This moves the selected tab,
        // whose listener then finds the method unchanged.
        if (layoutDelivery.deliveryContainer.currentItem != tab) layoutDelivery.deliveryContainer.setCurrentItem(tab, false)
    }

    private fun CheckoutScreenBinding.bindContacts(state: CheckoutState) = with(layoutContacts) {
        // Writing only on a difference keeps the text watcher from sending the same name back and
        // resetting the cursor while typing.
        if (name.text.toString() != state.name) name.setText(state.name)
        // A focused phone field is never overwritten, so the user's input is not replaced
        // mid-edit.
        if (phone.getClearPhone() != state.phone && !phone.hasFocus()) phone.setText(state.phone)
        nameLayout.error = if (state.nameError) getString(R.string.not_correct_name) else null
        nameLayout.isErrorEnabled = state.nameError
        // The code entry appears only after the code was sent and while the user is still not
        // authorized.
        val otpSent = state.sendPhoneResult?.success == true && !state.isAuthorized
        phoneVerificationLayout.isVisible = otpSent
        otpCodeError.isVisible = state.isOtpError || state.sendPhoneResult?.success == false
        // Falls back to the generic invalid-code text when the state gives no specific error.
        otpCodeError.text = state.getOtpResultError() ?: getString(R.string.not_valid_code)
        otpResend.isEnabled = state.otpTimer == null
        // The timer value is zero-padded to two digits; for example 5 shows as "05".
        otpResend.text = state.otpTimer?.let { getString(R.string.resend_code_after_string, "%02d".format(it)) }
            ?: getString(R.string.recent_otp)
        hint.isVisible = otpSent
        hint.text = getString(R.string.we_deliver_otp_to, state.phone)
    }

    private fun CheckoutScreenBinding.bindTime(state: CheckoutState) = with(layoutTime) {
        // The skeleton shows only while the timetable is unknown and an address is chosen.
        skeleton.root.isVisible = state.timeTable == null && state.isAddressSelected()
        rbNow.isEnabled = state.isNowAvailable
        val isTime = state.selectedDeliveryTimeType == DeliveryTimeType.Time
        // Only one button is checked, and only on a mismatch. The group then unchecks the other
        // one and its guarded listener fires.
        if (rbTime.isChecked != isTime) (if (isTime) rbTime else rbNow).isChecked = true
        datePickerLayout.isVisible = isTime
        timePickerLayout.isVisible = isTime
        date.text = state.selectedDayConfig?.day?.label.orEmpty()
        time.text = state.selectedTimeInterval.orEmpty()
        // Only an empty timetable shows the error card; a null one means it is still unknown.
        timeErrorCard.isVisible = state.timeTable?.isEmpty() == true
    }

    private fun CheckoutScreenBinding.bindPayment(state: CheckoutState) = with(layoutPayment) {
        skeleton.root.isVisible = !state.isAvailablePaymentsLoaded
        content.isVisible = state.isAvailablePaymentsLoaded
        val method = state.selectedPaymentMethod
        paymentType.text = method?.title.orEmpty()
        // An icon value of -1 is skipped, which leaves the previous image in place.
        method?.icon?.takeIf { it != -1 }?.let(paymentTypeIcon::setImageResource)
        paymentTypeIcon.isVisible = method != null
        questionIv.isVisible = !method?.tooltip.isNullOrEmpty()
        // This only ever hides the payment error; bindValidationErrors is what shows it.
        if (method != null) paymentTypeError.isVisible = false
        changeLayout.isVisible = method?.isCash == true
        changeSwitch.isChecked = state.needChange
        changeValue.isVisible = state.needChange
        // A plain let, not ?.let, so a null coupon still runs the block and hides the message. The
        // view model's promo message is preferred over the raw coupon.
        state.fullCart?.appliedCoupon.let { coupon ->
            promoCodeAppliedMessage.isVisible = !coupon.isNullOrEmpty()
            promoCodeAppliedText.text = state.promoCodeMessage ?: coupon
        }
        val bonuses = state.possibleBonuses ?: BigDecimal.ZERO
        // Bonuses are offered only to authorized users with a positive amount.
        bonusesLayout.isVisible = state.isAuthorized && bonuses > BigDecimal.ZERO
        bonusCollect.setPrice(state.fullCart?.bonus?.bonusCollect)
        // A zero discount counts as not applied. For example, 0.00 gives null, the switch stays
        // off and the applied label is hidden.
        val applied = state.fullCart?.bonusDiscount?.takeIf { it.signum() != 0 }
        bonusesApplied.isVisible = applied != null
        // Shown as an absolute value, so a discount of -50 reads as 50.
        bonusesApplied.text = applied?.let { getString(R.string.price_placeholder_uah, it.abs().formatPrice()) }
        // Set silently so that rebinding never opens the amount dialog or sends a cancel.
        bonusSwitch.setCheckedSilent(applied != null, bonusCheckListener)
        bonusSwitch.isEnabled = !state.isBonusLoading
    }

    private fun CheckoutScreenBinding.bindSummary(state: CheckoutState) {
        // Nothing in the summary is bound until the full cart is loaded.
        val cart = state.fullCart ?: return
        // The checkout's own item list is preferred over the cart's items when it is present.
        val items = state.cartItems ?: cart.items
        productsAdapter.submitList(items)
        // The checkout cart selection has no total_quantity: counted from the items.
        val count = items.sumOf { it.quantity }
        // The count is the sum of quantities, not of lines. For example, items with quantities 2
        // and 1 give 3.
        layoutSummary.count.text = resources.getQuantityString(R.plurals.products_count_plural, count, count)
        with(pricesSummary) {
            subtotalPrice.text = cart.subTotal?.formatPrice().orEmpty()
            (discounts.adapter as? DiscountsAdapter
                ?: DiscountsAdapterFactory().also { discounts.adapter = it }).replaceItems(cart.discounts.orEmpty())
            discounts.isVisible = !cart.discounts.isNullOrEmpty()
            bonusContainer.isVisible = cart.bonusDiscount?.signum()?.let { it != 0 } == true
            // Always shown as negative: both 50 and -50 become -50.
            bonus.setPrice(cart.bonusDiscount?.abs()?.negate())
            // The package row shows when the package flag is set or when the amount is non-zero.
            packetContainer.isVisible = state.isPackageAdded || cart.packageAmount?.signum()?.let { it != 0 } == true
            packet.setPrice(cart.packageAmount)
            // Only the first shipping address's selected method is used for the delivery price.
            val shipping = cart.shippingAddresses?.firstOrNull()?.selectedShippingMethod?.amount?.value
            deliveryContainer.isVisible = shipping != null
            delivery.setPrice(shipping)
            grandTotal.setPrice(cart.grandTotal)
        }
    }

    /**
     * Null clears the price and hides the currency sign.
     */
    private fun PriceLayoutBinding.setPrice(value: BigDecimal?) {
        price.text = value?.formatPrice().orEmpty()
        currency.isVisible = value != null
    }

    private fun CheckoutScreenBinding.bindUnauthorized(state: CheckoutState) {
        val stub = layoutUnauthorized
        // A ViewStub has a parent only until it is inflated, so the banner is inflated and wired
        // at most once.
        if (!state.isAuthorized && stub.parent != null) {
            CheckoutUnauthorizedBannerBinding.bind(stub.inflate()).login.onSingleClick { onLoginClick() }
        } else if (state.isAuthorized) {
            // After inflation the banner carries the same id as the stub, which is how it is found
            // and hidden once the user is authorized.
            root.findViewById<View>(R.id.layoutUnauthorized)?.takeIf { it !== stub }?.isVisible = false
        }
    }

    /**
     * Reacts once per placed order: cash needs no payment, LiqPay and the hosted page open their web
     * views, and an order without a payment URL is paid through the SDK.
     */
    private fun handleOrder(state: CheckoutState) {
        // A confirmed payment finishes right away, before any order checks.
        if (state.isPaymentSuccess) return finishWithOrder()
        // Runs only while the LiqPay lock is set, so one failure leads to one cart restore.
        if (state.isPaymentFailed && viewModel.liqPayWebViewLocked) {
            // Unlocked before restoring: the restore's own states come back here.
            viewModel.liqPayWebViewLocked = false
            viewModel.restoreCart(LiqPayUnlockAction(this))
        }
        // With no order yet there is nothing to pay.
        val order = state.order ?: return
        // Reacts once per order number even though the state is emitted many times.
        if (order.number == shownOrder) return
        shownOrder = order.number
        val payment = state.orderPayment
        val method = state.selectedPaymentMethod
        when {
            // The conditions are tried in order. Missing payment data, payment data with every
            // field null, or a cash method all end checkout without a payment step.
            payment == null || payment.isAllFieldsNull() || method?.isCash == true -> finishWithOrder()
            method?.isLiqpay == true -> {
                // The lock is set before launch so that a later failure state leads to exactly one
                // restore.
                viewModel.liqPayWebViewLocked = true
                liqPayLauncher.launch(
                    LiqpayWebViewActivity.getIntent(
                        requireContext(), method.title.orEmpty(), payment.paymentUrl, payment.data,
                        payment.signature, payment.successUrl, payment.failureUrl
                    )
                )
            }
            // This method with no payment URL is paid through the SDK using the payment data, or
            // an empty string when that data is null.
            method?.code == VELVETEC && payment.paymentUrl.isNullOrEmpty() ->
                VelvetecSDK.pay(payment.data.orEmpty()) { result ->
                    result.onSuccess(SdkSuccessHandler(this, result))
                        .onFailure(SdkFailureHandler(this, result))
                        .onFailure {
                            // On failure the cart is restored and an error shows the exception's
                            // message. This runs after SdkFailureHandler.
                            viewModel.restoreCart()
                            ErrorDialog.getInstance(getString(R.string.payment_failed), it.message).show(childFragmentManager)
                        }
                }
            else -> paymentLauncher.launch(
                PaymentWebViewActivity.getIntent(requireContext(), method?.title.orEmpty(), order.number, payment)
            )
        }
    }

    /**
     * Builds the result intent from the latest state, not from the state that triggered the call.
     */
    private fun finishWithOrder() {
        val state = viewModel.currentStateValue
        // Now mode sends the estimated time as text, or null when there is none. Time mode sends
        // the chosen date and time formatted in the device locale.
        val deliveryTime = if (state.selectedDeliveryTimeType == DeliveryTimeType.Now) {
            state.estimatedDeliveryTime?.toString()
        } else {
            state.formatSelectedDateTime(Locale.getDefault())
        }
        requireActivity().run {
            setResult(
                Activity.RESULT_OK,
                CheckoutActivity.newResultIntent(
                    CheckoutResult.NavigateToOrders, state.order?.number, deliveryTime, state.selectedDeliveryTimeType
                )
            )
            finish()
        }
    }

    override fun processError(failure: Failure?) {
        // Progress is hidden here because a failure may arrive with no new state that would hide
        // it.
        parentActivity.hideProgress()
        super.processError(failure)
    }

    /**
     * Marks the empty fields; true means the order must not be sent.
     */
    internal fun bindValidationErrors(state: CheckoutState): Boolean = binding?.run {
        val nameError = state.name.isBlank()
        nameLayoutError(nameError)
        // The phone must be non-blank and also pass the field's own isValidPhone check.
        val phoneError = !state.phone.let { it.isNotBlank() && layoutContacts.phone.isValidPhone() }
        layoutContacts.phone.showValidationError(phoneError)
        val addressError = !state.isAddressSelected()
        // The error is marked on whichever delivery tab is currently shown.
        if (addressError) tabsAdapter?.showErrorOnTab(layoutDelivery.deliveryContainer.currentItem)
        val paymentError = state.selectedPaymentMethod?.code.isNullOrEmpty()
        layoutPayment.paymentTypeError.isVisible = paymentError
        // Date and time are only required in Time mode; each missing part marks its own error.
        val timeError = state.selectedDeliveryTimeType == DeliveryTimeType.Time &&
            (state.selectedDayConfig == null || state.selectedTimeInterval == null)
        layoutTime.dateError.isVisible = timeError && state.selectedDayConfig == null
        layoutTime.timeError.isVisible = timeError && state.selectedTimeInterval == null
        val firstError = when {
            nameError || phoneError -> layoutContacts.root
            addressError -> layoutDelivery.root
            timeError -> layoutTime.root
            paymentError -> layoutPayment.root
            else -> null
        }
        // Scrolls to the top of the section that holds the error.
        firstError?.let { scrollView.smoothScrollTo(0, it.top) }
        firstError != null
    } ?: true

    private fun CheckoutScreenBinding.nameLayoutError(isError: Boolean) {
        layoutContacts.nameLayout.error = if (isError) getString(R.string.not_correct_name) else null
        layoutContacts.nameLayout.isErrorEnabled = isError
    }

    internal fun showContactsRequired() {
        // The name is taken from the field instead of the state, so text that is typed but not yet
        // reported still counts.
        binding?.run { bindValidationErrors(viewModel.currentStateValue.copy(name = layoutContacts.name.text.toString())) }
        // Unauthorized users are also asked to log in.
        if (!viewModel.currentStateValue.isAuthorized) onLoginClick()
    }

    internal fun onAuthChanged(intent: Intent?) {
        // The result intent is not read; the view model is simply told that authorization may have
        // changed.
        viewModel.onAuthChanged()
    }

    internal fun onLoginClick() {
        AuthorizationRequestDialog.getInstance(authLauncher).show(childFragmentManager)
    }

    /**
     * Shows the method's tooltip in a popup under the clicked view.
     */
    internal fun onPaymentQuestionClick(view: View, model: PaymentMethodModel?) {
        // A null or empty tooltip shows nothing.
        val tooltip = model?.tooltip?.takeIf { it.isNotEmpty() } ?: return
        val popup = TooltipPaymentQrBinding.inflate(layoutInflater)
        popup.tooltipText.text = tooltip
        // A new focusable popup is created on every click.
        PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAsDropDown(view)
    }

    internal fun handleRecommendedProducts(items: List<RecommendedProduct>?) {
        // No dialog opens for a null or empty list.
        if (items.isNullOrEmpty()) return
        RecommendedProductsDialog.getNewInstance(items) { products ->
            if (products.isNotEmpty()) viewModel.addRecommendedProductsToCart(products)
        }.show(childFragmentManager)
    }

    /**
     * With no items left, checkout closes and the caller returns to the main tab.
     */
    internal fun returnToClearMainActivityIfEmptyCart(): Boolean {
        // Null items mean not yet loaded, so the checkout stays open. Only a loaded empty list
        // closes it.
        val items = viewModel.currentStateValue.cartItems ?: return false
        if (items.isNotEmpty()) return false
        requireActivity().run {
            setResult(Activity.RESULT_OK, CheckoutActivity.newResultIntent(CheckoutResult.NavigateToMain))
            finish()
        }
        return true
    }

    internal fun openOnMap(address: AddressItem?) {
        address ?: return
        // Builds a geo URI with the address as the label. For example, 10.5 and 20.25 give
        // "geo:10.5,20.25?q=10.5,20.25(label)".
        val (lat, lng) = address.coordinates.lat to address.coordinates.lng
        // runCatching swallows the failure when no app can open the URI, so nothing happens in
        // that case.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng(${Uri.encode(address.address)})")))
        }
    }

    private fun showCartDialog() {
        val dialog = CartDialogFragment.getInstance { returnToClearMainActivityIfEmptyCart() }
        // The cart can change inside the dialog, so checkout data is reloaded when the dialog is
        // destroyed.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModel.loadCheckoutData()
        })
        dialog.show(childFragmentManager)
    }

    private fun showPromoCodeDialog() {
        // Clearing the old result first keeps processState from dismissing or flagging the new
        // dialog with a stale answer.
        viewModel.onResetPromoCodeState()
        promoCodeDialog = PromoCodeDialog.newInstance(
            viewModel.currentStateValue.fullCart?.appliedCoupon,
            { viewModel.onPromoCodeApply(it) },
            { viewModel.onRemovePromoCode() },
            { viewModel.onResetPromoCodeState() }
        ).also { it.show(childFragmentManager) }
    }

    private fun showDatePicker() {
        val state = viewModel.currentStateValue
        // No picker opens while the timetable is unknown.
        val days = state.timeTable ?: return
        BottomListDialog.getInstance(null, days.map { it.day.label }, state.selectedDayIndex, DateSelectedHandler(viewModel))
            .show(childFragmentManager)
    }

    private fun showTimePicker() {
        val state = viewModel.currentStateValue
        // No picker opens until a day with intervals is selected.
        val intervals = state.selectedDayConfig?.intervals ?: return
        BottomListDialog.getInstance(null, intervals, state.selectedTimeIndex, TimeSelectedHandler(viewModel))
            .show(childFragmentManager)
    }
}
