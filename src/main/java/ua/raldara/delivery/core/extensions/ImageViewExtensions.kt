/*
 * Loads remote images into an ImageView through Glide or Coil, loads SVG images through Glide, and
 * sets a ConstraintLayout aspect ratio on a view. Each loader builds one request bound to the view
 * and starts it right away. The listeners only animate the view's alpha and never consume the
 * result, so the library still puts the image into the view. Placeholders are optional in both
 * raster loaders and use the same default drawable id.
 */
package ua.raldara.delivery.core.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import ua.raldara.delivery.R
import ua.raldara.delivery.tools.placeholder
import ua.raldara.delivery.tools.svg.SvgSoftwareLayerSetter

/**
 * additionalAttribute runs on the builder after the disk cache is set, so callers can add
 * transforms or override options before the placeholder and listener are attached.
 */
fun ImageView.loadImageFromUrl(
    url: String?,
    withPlaceholder: Boolean = false,
    @DrawableRes placeholderId: Int = R.drawable.ic_other_logo,
    placeholderScaleType: ScaleType = ScaleType.CENTER,
    withCrossfade: Boolean = true,
    additionalAttribute: (RequestBuilder<Drawable>) -> Unit = {}
) {
    // Captured before the request starts so the placeholder helper receives the view's own scale
    // type alongside the placeholder one.
    val initialScaleType = scaleType

    // DiskCacheStrategy.ALL caches both the source data and the decoded result on disk.
    val builder: RequestBuilder<Drawable> = Glide.with(this).load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply { additionalAttribute(this) }

    if (withPlaceholder) {
        builder.placeholder(placeholderId, this, initialScaleType, placeholderScaleType)
    }

    // Both callbacks return false, which tells Glide to go on and deliver the result or error to
    // the target.
    builder.listener(object : RequestListener<Drawable>  {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The fade runs on every successful load, including memory cache hits, restarting from
            // alpha 0 each time.
            if (withCrossfade) {
                this@loadImageFromUrl.alpha = 0f
                this@loadImageFromUrl.animate().alpha(1f).setDuration(300).start()
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }).into(this)
}

/**
 * Unlike the Glide version, this one only fades images fetched from the network, so cached images
 * appear at once.
 */
fun ImageView.loadCoilImageFromUrl(
    url: String?,
    withPlaceholder: Boolean = false,
    @DrawableRes placeholderId: Int = R.drawable.ic_other_logo
) {
    val loader = SingletonImageLoader.get(context)

    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            // Requests non-hardware bitmaps, so the decoded pixels stay readable from software
            // code.
            allowHardware(false)

            // Контроль кеша
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)

            // The same drawable is used while loading and on failure; without withPlaceholder, a
            // failed load leaves the view with no fallback image.
            if (withPlaceholder) {
                placeholder(placeholderId)
                error(placeholderId)
            }

            listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // A memory or disk cache hit reports another source here and skips the fade.
                    val fromNetwork = result.dataSource == coil3.decode.DataSource.NETWORK
                    if (fromNetwork) {
                        // Плавная анимация: скрыть → показать
                        this@loadCoilImageFromUrl.animate()
                            .alpha(0f)
                            .setDuration(0)
                            .withEndAction {
                                // The second animation starts only when the zero-length one ends,
                                // so the view is fully hidden before it fades in over 300 ms.
                                this@loadCoilImageFromUrl.animate()
                                    .alpha(1f)
                                    .setDuration(300)
                                    .start()
                            }
                            .start()
                    }
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {}

                override fun onCancel(request: ImageRequest) {}
            })
        }
        .build()

    loader.enqueue(request)
}

fun ImageView.loadSvgFromUrl(url: String) {
    logUnlimited("===->loadSvgFromUrl->")
    // Decodes into PictureDrawable, and the listener is attached before load, so it applies to
    // this request.
    val requestBuilder: RequestBuilder<PictureDrawable> = Glide.with(this)
        .`as`(PictureDrawable::class.java)
        .listener(SvgSoftwareLayerSetter())

    requestBuilder.load(url).into(this)
}

/**
 * Does nothing unless the view sits in a ConstraintLayout. For example, width 16 and height 9 give
 * the ratio "H, 16:9", with the height derived from the width.
 */
fun View.setAspectRatio(width: Int, height: Int) {
    layoutParams
        .let { it as? ConstraintLayout.LayoutParams }
        ?.run {
            dimensionRatio = "H, $width:$height"
        }
}
