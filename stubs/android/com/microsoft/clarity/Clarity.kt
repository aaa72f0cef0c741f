// Stand-in for the Microsoft Clarity SDK (com.microsoft.clarity:clarity, not served): its service can't be reached here, so nothing is recorded or sent.
package com.microsoft.clarity

import android.content.Context

/** The project whose sessions Clarity records. */
data class ClarityConfig(val projectId: String)

object Clarity {
    /** The config of the last initialize call; null until then. */
    var config: ClarityConfig? = null
        private set

    /** Takes the config and returns true, as the SDK does when it accepts one; no session is captured. */
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }
}
