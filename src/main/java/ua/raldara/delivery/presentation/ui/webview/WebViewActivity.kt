/*
 * Hosts a WebView whose page and toolbar title come from two Intent extras, set under URL_KEY and
 * TOOLBAR_TITLE by open and by WebDeepLinkHandler. setupLayout reads those extras, configures the
 * WebView and loads the resolved address.
 */
package ua.raldara.delivery.presentation.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.WebViewActivityScreenBinding
import ua.raldara.delivery.presentation.ui.webview.custom_client.CustomWebViewClient
import ua.raldara.delivery.tools.getFullUrlByKey

class WebViewActivity : BaseActivity<WebViewActivityScreenBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewActivityScreenBinding {
        return WebViewActivityScreenBinding.inflate(inflater)
    }

    override fun WebViewActivityScreenBinding.setupLayout() {
        toolbar.apply {
            title = intent.getStringExtra(TOOLBAR_TITLE)
            setNavigationOnClickListener { finish() }
        }
        with(webView) {
            webViewClient = CustomWebViewClient(this@WebViewActivity)
            // Blocking mixed content stops an HTTPS page from pulling HTTP resources. JavaScript,
            // database storage and DOM storage are all switched on.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.javaScriptEnabled = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true

            val key = intent.getStringExtra(URL_KEY)
            // A missing key is passed as an empty string rather than null, and getFullUrlByKey
            // expands it with the mobile flag set.
            val fullUrl = getFullUrlByKey(key ?: "", isMobile = true)
            loadUrl(fullUrl.replace("\\/", "/"))
        }
    }

    companion object {
        const val URL_KEY = "url_key"
        const val TOOLBAR_TITLE = "toolbar_title"
        /**
         * Puts the same two extras that setupLayout reads.
         */
        fun open(context: Context, toolbarTitle: String, urlKey: String) = context.startActivity(
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(TOOLBAR_TITLE, toolbarTitle)
                putExtra(URL_KEY, urlKey)
            }
        )
    }
}
