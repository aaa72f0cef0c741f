/*
 * Two placeholder overloads that show a placeholder with one scale type and switch the ImageView
 * to another once the image loads. Each one sets the placeholder scale type right away and
 * attaches a listener that resets it on failure. The resource-id version posts the ready change
 * and lets Glide handle failures as usual. The drawable version reports failures as handled.
 */
package ua.raldara.delivery.tools

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun RequestBuilder<Drawable>.placeholder(
    resourceId: Int,
    image: ImageView,
    readyScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    placeHolderScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
): RequestBuilder<Drawable> {
    // Set before the load starts, so the placeholder is first drawn with this scale type.
    image.scaleType = placeHolderScaleType
    return listener(
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                image.scaleType = placeHolderScaleType
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Posted to the view's queue, so the scale type changes on a later UI-thread pass
                // rather than inside the callback. Returning false lets Glide set the resource on
                // the target.
                image.post { image.scaleType = readyScaleType }
                return false
            }
        },
    ).placeholder(resourceId)
}

/**
 * Unlike the resource-id overload, the placeholder scale type defaults to FIT_CENTER here.
 */
fun RequestBuilder<Drawable>.placeholder(
    drawable: Drawable,
    image: ImageView,
    readyScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    placeholderScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
): RequestBuilder<Drawable> {
    image.scaleType = placeholderScaleType
    return listener(
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                image.scaleType = placeholderScaleType
                // Returning true tells Glide the failure is handled, so the target's onLoadFailed
                // is not called and no error drawable is applied.
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Applied directly inside the callback. Returning false still lets Glide put the
                // resource into the target.
                image.scaleType = readyScaleType
                return false
            }
        },
    ).placeholder(drawable)
}
