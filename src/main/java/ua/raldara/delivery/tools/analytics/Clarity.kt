/*
 * Initialises Clarity with the build's project id, passing the application context rather than the
 * given one.
 */
package ua.raldara.delivery.tools.analytics

import android.content.Context
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import ua.raldara.delivery.BuildConfig

fun initClarity(context: Context) {
    Clarity.initialize(context.applicationContext, ClarityConfig(BuildConfig.CLARITY_PROJECT_ID))
}
