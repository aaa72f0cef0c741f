/*
 * Makes a phone number in text clickable and draws it underlined in the link colour. A click hands
 * the number to the callback or, when there is no callback, opens the dialer with it.
 */
package ua.raldara.delivery.presentation.ui.notifications

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Customization for the ClickableSPan class
 */
internal class ZeroTenClickableSpan(private val number: String, private val onClick: ((String) -> Unit)?) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        this.onClick?.let {
            it(number)
        } ?: run {
            // NEW_TASK lets the dial screen start even when the view's context is not an Activity.
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also {
                // If no app can handle the dial intent, the exception is swallowed and the click
                // does nothing.
                try {
                    widget.context.startActivity(it)
                } catch (ex: Exception) {
                    //ignore
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = ds.linkColor
    }
}
