/*
 * Shows a toolbar and a WebView driven by navigation arguments: a title, optional HTML content and
 * an optional URL. The toolbar's back button pops the nav back stack.
 */
package ua.raldara.delivery.presentation.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.databinding.WebviewFragmentBinding

class WebViewFragment : BaseFragment<WebviewFragmentBinding>() {
    private val args by navArgs<WebViewFragmentArgs>()
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebviewFragmentBinding {
        return WebviewFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up when the binding is null.
        binding?.apply {
            toolbar.title = args.title
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            webView.webViewClient = WebViewClient() //prevent systemBrowser
            webView.settings.javaScriptEnabled =
                true
            // The content is wrapped as a page body and given a base URL, so relative links and
            // resources resolve against that site.
            args.content?.let {
                val data =
                    "<html><body>" + it + "</body></html>"
                webView.loadDataWithBaseURL(
                    "https://shop.example/",
                    data,
                    "text/html",
                    "utf-8",
                    null
                )
            }
            // When both content and url are given, the URL load comes second and replaces the
            // content; with neither, the WebView stays empty.
            args.url?.let { webView.loadUrl(it) }
        }
    }
}
