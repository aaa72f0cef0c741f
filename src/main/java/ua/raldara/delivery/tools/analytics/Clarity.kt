// The Microsoft Clarity SDK is not available here (no registry serves it), so this does nothing.
package ua.raldara.delivery.tools.analytics

import android.content.Context

fun initClarity(context: Context) {}
