/*
 * Reads the active network from the system connectivity service; the result is null when no
 * network is active.
 */
package ua.raldara.core.extention

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

@Suppress("DEPRECATION")
val Context.networkInfo: NetworkInfo?
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
