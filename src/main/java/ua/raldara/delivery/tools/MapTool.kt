/*
 * Renders a drawable resource, such as a vector, into an ARGB bitmap and wraps it as a map marker
 * icon. The size defaults to the drawable's intrinsic size, and an optional tint is set on the
 * drawable before drawing.
 */
package ua.raldara.delivery.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun bitmapDescriptorFromVector(
    context: Context, @DrawableRes vectorResId: Int, width: Int = -1, height: Int = -1, @ColorInt tint: Int = -1
): BitmapDescriptor? {
    // Returns null when the drawable resource cannot be loaded.
    return ContextCompat.getDrawable(context, vectorResId)?.run {
        // Zero or negative sizes fall back to the intrinsic dimensions.
        val w = if (width > 0) width else intrinsicWidth
        val h = if (height > 0) height else intrinsicHeight
        setBounds(0, 0, w, h)
        val bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // -1 means no tint, and it is also opaque white, so white cannot be requested as a tint.
        if (tint != -1) {
            val filter = Paint()
            filter.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
            // The tint goes on the drawable itself, which affects how it is drawn onto the bitmap.
            setTint(tint)
        }
        draw(Canvas(bm))
        BitmapDescriptorFactory.fromBitmap(bm)
    }
}
