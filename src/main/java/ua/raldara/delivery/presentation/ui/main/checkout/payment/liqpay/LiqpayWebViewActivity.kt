/*
 * Hosts a LiqPay checkout page in a WebView and closes once the page navigates to the success or
 * failure address. `getIntent` packs the title, payment URL, data, signature and both result
 * addresses into extras. `setupLayout` reads them back, enables JavaScript and, where supported,
 * Payment Request, then passes the URL, data and signature to `doLiqPayRequest`, whose callback
 * loads a URL into the view. The custom client intercepts navigation and matches URLs against the
 * result addresses. Back press, toolbar navigation and result-URL detection all set `RESULT_OK`,
 * so the result code alone does not distinguish the outcome.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.payment.liqpay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.databinding.PaymentWebviewScreenBinding
import ua.raldara.delivery.presentation.ui.main.checkout.payment.ConfirmDialogFragment
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.payment.doLiqPayRequest

class LiqpayWebViewActivity : BaseActivity<PaymentWebviewScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    /**
     * Enabled from construction, so every system back press goes to the confirmation dialog
     * instead of closing the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitConfirmationDialog()
        }
    }

    //<editor-fold desc="Setup">
    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PaymentWebviewScreenBinding {
        return PaymentWebviewScreenBinding.inflate(inflater)
    }

    //<editor-fold desc="Toolbar">
    private fun showExitConfirmationDialog() {
        // Only the dialog's confirm action closes the screen; dismissing the dialog leaves the
        // payment page open.
        ConfirmDialogFragment.getInstance {
            setResult(Activity.RESULT_OK)
            finish()
        }.show(supportFragmentManager)
    }
    //</editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun PaymentWebviewScreenBinding.setupLayout() {
        // Reuses the back callback so the toolbar arrow and system back show the same dialog.
        binding?.toolbar?.setNavigationOnClickListener { backPressedCallback.handleOnBackPressed() }

        toolbar.title = intent.getStringExtra(TITLE)
        webView.apply {
            settings.javaScriptEnabled = true
            // The androidx compat setter may only be called after this feature check passes.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.PAYMENT_REQUEST)) {
                WebSettingsCompat.setPaymentRequestEnabled(settings, true)
            }
            webViewClient = createWebViewClient()
        }.also {
            // A missing payment URL is sent as an empty string, while data and signature may be
            // passed as null.
            doLiqPayRequest(
                intent.getStringExtra(PAYMENT_URL) ?: "",
                intent.getStringExtra(DATA),
                intent.getStringExtra(SIGNATURE)
            ) { loadUrl ->
                it.loadUrl(loadUrl)
            }
        }
    }

    private fun createWebViewClient() = object : WebViewClient() {
        // Set once a result URL is seen, so `onPageFinished` also finishes the screen if a page
        // still completes loading.
        private var shouldRedirect: Boolean = false

        // Returns true for every non-null URL, so the WebView never navigates on its own: result
        // URLs end the screen, and anything else is reloaded explicitly. A null request or URL
        // returns false and leaves loading to the WebView.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.toString()?.let {
                // Matching is a case-insensitive substring test; for example, a part "Success"
                // matches a URL ending in "/success?id=5".
                val urlString = urlContainPart(it, intent.getStringExtra(SUCCESS_URL))
                        || urlContainPart(it, intent.getStringExtra(FAILURE_URL))

                if (urlString) {
                    // Covers the page before finishing so the result page is not shown while the
                    // activity closes.
                    hideContent()
                    shouldRedirect = true
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    view?.loadUrl(it)
                }
                return true
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (shouldRedirect) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * When the binding is null, nothing is hidden and null is returned.
     */
    private fun hideContent() = binding?.apply {
        curtain.visible()
        toolbar.isEnabled = false
        progress.progressLayout.visible()
    }

    @Suppress("SameParameterValue")
    private fun urlContainPart(url: String, part: String?): Boolean {
        // A missing success or failure extra never matches, so it cannot end the payment early.
        part ?: return false
        return url.contains(part, ignoreCase = true)
    }
    //</editor-fold>

    //<editor-fold desc="Companion">
    companion object {
        private const val TITLE = "title"

        private const val PAYMENT_URL = "payment_url"
        private const val DATA = "data"
        private const val SIGNATURE = "signature"
        private const val SUCCESS_URL = "success_url"
        private const val FAILURE_URL = "failure_url"

        /**
         * The extra keys are private, so this factory is the only way to build extras that this
         * activity reads back.
         */
        fun getIntent(
            context: Context, title: String,
            url: String?, data: String?, signature: String?,
            successUrl: String?, failureUrl: String?
        ): Intent = Intent(context, LiqpayWebViewActivity::class.java).apply {
            putExtra(TITLE, title)
            putExtra(PAYMENT_URL, url)
            putExtra(DATA, data)
            putExtra(SIGNATURE, signature)
            putExtra(SUCCESS_URL, successUrl)
            putExtra(FAILURE_URL, failureUrl)
        }
    }
    //</editor-fold>
}
