/*
 * Maps a push's data to the PendingIntent its notification opens, or to null.
 */
package ua.raldara.delivery.presentation.push

import android.app.PendingIntent
import android.content.Context

interface PushHandler {
    fun handle(context: Context, data: Map<String, String>): PendingIntent?
}
