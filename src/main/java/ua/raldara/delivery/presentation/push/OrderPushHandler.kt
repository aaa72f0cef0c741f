/*
 * Turns an order push's data into a one-shot, immutable PendingIntent that opens the order details
 * screen for its increment_id, or returns null when that key is absent.
 */
package ua.raldara.delivery.presentation.push

import android.app.PendingIntent
import android.content.Context
import ua.raldara.delivery.presentation.ui.main.delivery.OrderDetailsActivity

class OrderPushHandler : PushHandler {
    override fun handle(context: Context, data: Map<String, String>): PendingIntent? {
        val orderNumber = data["increment_id"] ?: return null
        // A missing or non-numeric entity_id falls back to request code 0.
        val id = data["entity_id"]?.toIntOrNull() ?: 0
        val intent = OrderDetailsActivity.getIntent(context, orderNumber)
        return PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
