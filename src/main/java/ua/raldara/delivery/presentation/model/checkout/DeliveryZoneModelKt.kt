/*
 * Exposes Android's Color.parseColor as a String extension for this module.
 */
package ua.raldara.delivery.presentation.model.checkout

import android.graphics.Color

internal fun String.parseColor(): Int{
    return Color.parseColor(this)
}
