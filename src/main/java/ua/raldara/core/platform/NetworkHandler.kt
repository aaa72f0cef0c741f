/*
 * Reports whether the active network is connected, treating no active network as disconnected.
 */
package ua.raldara.core.platform

import android.content.Context
import ua.raldara.core.extention.networkInfo

class NetworkHandler(private val context: Context) {
    val isConnected get() = context.networkInfo?.isConnected == true
}
