/*
 * canHandle claims a URI; handle acts on it and returns the WebView override result.
 */
package ua.raldara.delivery.presentation.ui.webview.custom_client.custom_link_handlers

import android.net.Uri
import android.webkit.WebView

interface LinkHandler {
    fun canHandle(uri: Uri): Boolean
    fun handle(uri: Uri, webView: WebView): Boolean
}
