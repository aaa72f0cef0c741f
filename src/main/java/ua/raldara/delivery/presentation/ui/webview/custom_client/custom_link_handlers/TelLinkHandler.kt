/*
 * Claims URIs whose scheme is exactly "tel" and starts the activity from getCallNumberIntent with
 * the rest of the string, so "tel:123" passes "123"; it always reports the link as handled.
 */
package ua.raldara.delivery.presentation.ui.webview.custom_client.custom_link_handlers

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import ua.raldara.delivery.tools.getCallNumberIntent

class TelLinkHandler(private val context: Context) : LinkHandler {

    private val scheme = "tel"

    override fun canHandle(uri: Uri): Boolean {
        return uri.scheme == scheme
    }

    override fun handle(uri: Uri, webView: WebView): Boolean {
        context.startActivity(getCallNumberIntent(uri.toString().removePrefix("$scheme:")))
        return true
    }
}
