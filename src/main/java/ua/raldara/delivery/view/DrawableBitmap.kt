package ua.raldara.delivery.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Draws the drawable at its intrinsic size into a new bitmap (1x1 and empty for null).
 */
fun Drawable?.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(
        (this?.intrinsicWidth ?: 1).coerceAtLeast(1),
        (this?.intrinsicHeight ?: 1).coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    this?.run {
        setBounds(0, 0, bitmap.width, bitmap.height)
        draw(Canvas(bitmap))
    }
    return bitmap
}
