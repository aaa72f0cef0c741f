package ua.raldara.delivery.tools.analytics

import android.content.Context
import ua.raldara.delivery.core.extensions.logUnlimited

/**
 * Would start Microsoft Clarity session recording; no Clarity SDK is served to this build (see
 * README, stand-ins), so it only records that the recording is off.
 */
fun initClarity(context: Context) {
    logUnlimited("===initClarity->Clarity SDK not in this build, ${context.packageName} not recorded")
}
