/*
 * Wraps a platform NetworkCallback on the default network and reports each gain or loss of it as
 * true or false to an optional listener. register builds an instance and starts listening in one
 * step; unregister may be called even when nothing is registered.
 */
package ua.raldara.delivery.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class ConnectionManager(context: Context, private var isConnectedUnit: ((Boolean) -> Unit)?) :
    ConnectivityManager.NetworkCallback() {

    private val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    companion object {
        fun register(
            context: Context,
            isConnectedUnit: ((Boolean) -> Unit)?
        ): ConnectionManager {
            return ConnectionManager(context, isConnectedUnit).apply { registerConnectionSession() }
        }
    }

    fun registerConnectionSession() {
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    fun unregister() {
        try {
            connectivityManager.unregisterNetworkCallback(this)
        } catch (_: IllegalArgumentException) {
            // Callback was not registered
        }
    }

    /**
     * With no Handler given at registration, the platform delivers this off the main thread, so
     * listeners must switch threads for UI work.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)

        isConnectedUnit?.invoke(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)

        isConnectedUnit?.invoke(false)
    }
}
