/*
 * Shows an order's payment page in a WebView and reports the outcome to the caller as an activity
 * result. getIntent packs the title, the order id and the order. onCreate passes the id to
 * PaymentViewModel and observes its state. setupLayout then checks the order and loads its payment
 * URL, posting encoded data when the encoder returns any. The WebView client watches navigation
 * for the order's success or failure URL, hides the page and asks the view model to check the
 * payment. handleState finishes with RESULT_OK and the order id on Paid, or with RESULT_CANCELED
 * on Error.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.IntentCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.databinding.PaymentWebviewScreenBinding
import ua.raldara.delivery.presentation.model.checkout.OrderInformationModel
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.payment.PaymentDataEncoder
import ua.raldara.delivery.tools.payment.PaymentType

class PaymentWebViewActivity : BaseActivity<PaymentWebviewScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val viewModel: PaymentViewModel by viewModel()
    /**
     * The callback is enabled from creation, so system back always opens the exit confirmation
     * instead of closing the page directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitConfirmationDialog()
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = PaymentWebviewScreenBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setOrderId(intent.getStringExtra(ORDER_ID).orEmpty())
        viewModel.currentState.observe(this, ::handleState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun PaymentWebviewScreenBinding.setupLayout() {
        // If the extra is missing or every field of the order is null, the screen closes without
        // setting a result, so the caller receives the default RESULT_CANCELED.
        val order = IntentCompat.getParcelableExtra(intent, ORDER, OrderInformationModel::class.java)

        if (order == null || order.isAllFieldsNull()) {
            finish()
            return
        }

        toolbar.title = intent.getStringExtra(TITLE)

        val data = PaymentDataEncoder(PaymentType.Velvetec).encode(order)
        // Toolbar navigation reuses the back callback, so both paths show the same confirmation
        // dialog.
        binding?.toolbar?.setNavigationOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = createWebViewClient(order)

        // Throws if paymentUrl is null; the isAllFieldsNull() check above does not cover a single
        // null field.
        val url = requireNotNull(order.paymentUrl)

        // Blank encoded data means a plain GET. Otherwise the data is sent as the POST body to the
        // same URL.
        if (data.isBlank()) {
            webView.loadUrl(url)
        } else {
            webView.postUrl(url, data.toByteArray())
        }
    }

    private fun createWebViewClient(order: OrderInformationModel) =
        object : WebViewClient() {

            // This flag is set once a result URL is seen. After that, every finished page load
            // triggers another payment check, so checkPaymentSuccess can run more than once.
            private var shouldRedirect = false

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Other URLs are loaded again in this same WebView and consumed by returning true.
                // A request without a URL falls back to default handling by returning false.
                request?.url?.toString()?.let { urlStr ->
                    val isSuccessPage = urlStr.urlContainPart(order.successUrl)
                    val isFailPage = urlStr.urlContainPart(order.failureUrl)

                    // A result page was reached: hide the web content and verify the payment
                    if (isSuccessPage || isFailPage) {
                        hideContent()
                        shouldRedirect = true
                        viewModel.checkPaymentSuccess()
                    } else {
                        view?.loadUrl(urlStr)
                    }

                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (shouldRedirect) {
                    viewModel.checkPaymentSuccess()
                }
            }
        }

    /**
     * Covers the page with the curtain and the progress layout and disables the toolbar while the
     * check runs.
     */
    private fun hideContent() = binding?.apply {
        curtain.visible()
        toolbar.isEnabled = false
        progress.progressLayout.visible()
    }

    private fun showExitConfirmationDialog() {
        ConfirmDialogFragment
            .getInstance {
                // Confirming the dialog leaves with RESULT_CANCELED, even if a payment check is
                // still pending.
                setResult(RESULT_CANCELED)
                finish()
            }
            .show(supportFragmentManager)
    }

    /**
     * Progress visibility follows every emitted state. Only Paid and Error close the screen; any
     * other status leaves it open.
     */
    private fun handleState(state: PaymentState) {
        if (state.showProgress) {
            showProgress(supportFragmentManager)
        } else {
            dismissProgress()
        }

        when (state.status) {
            PaymentStatus.Paid -> goBack(isSuccess = true)
            PaymentStatus.Error -> goBack(isSuccess = false)
            else -> Unit
        }
    }

    private fun goBack(isSuccess: Boolean) {
        if (isSuccess) {
            val data = Intent().apply {
                // The order id comes from the view model state, which onCreate filled from the
                // same intent extra.
                putExtra(ORDER_ID, viewModel.currentStateValue.orderId)
            }
            setResult(RESULT_OK, data)
            finish()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun String.urlContainPart(urlPart: String?): Boolean {
        if (urlPart == null) return false

        return contains(urlPart, ignoreCase = true)
    }

    companion object {
        /**
         * This key is public because callers read the order id back from the result intent under
         * it.
         */
        const val ORDER_ID = "order_id"
        private const val ORDER = "order"
        private const val TITLE = "title"

        fun getIntent(
            context: Context,
            title: String,
            orderId: String,
            order: OrderInformationModel
        ): Intent = Intent(context, PaymentWebViewActivity::class.java).apply {
            putExtra(TITLE, title)
            putExtra(ORDER_ID, orderId)
            putExtra(ORDER, order)
        }
    }
}
