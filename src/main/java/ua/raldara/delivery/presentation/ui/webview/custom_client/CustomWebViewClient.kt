/*
 * Lets a WebView pass chosen links to pluggable LinkHandler objects instead of loading them
 * itself. Each navigation goes through shouldOverrideUrlLoading, which asks the handlers in list
 * order whether any claims the URI. The first handler that claims it handles the link, and its
 * result is returned; null or unclaimed URIs fall back to the default WebViewClient behaviour.
 */
package ua.raldara.delivery.presentation.ui.webview.custom_client

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ua.raldara.delivery.presentation.ui.webview.custom_client.custom_link_handlers.LinkHandler
import ua.raldara.delivery.presentation.ui.webview.custom_client.custom_link_handlers.TelLinkHandler

class CustomWebViewClient(private val context: Context) : WebViewClient() {
    /**
     * Starts with the tel handler, so it is asked before any handler added later through
     * addLinkHandler.
     */
    private val customLinkHandlers = mutableListOf<LinkHandler>(
        TelLinkHandler(context)
    )

    fun addLinkHandler(linkHandler: LinkHandler) {
        customLinkHandlers.add(linkHandler)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        if (uri != null && shouldCustomHandleUrl(uri)) return customHandleUrl(uri, view)
        return super.shouldOverrideUrlLoading(view, request)
    }

    private fun customHandleUrl(url: Uri, view: WebView): Boolean {
        customLinkHandlers.forEach {
            if (it.canHandle(url)) return it.handle(url, view)
        }
        return false
    }

    private fun shouldCustomHandleUrl(uri: Uri): Boolean {
        customLinkHandlers.forEach {
            if (it.canHandle(uri)) return true
        }
        return false
    }
}
