/*
 * getDrawable returns a transparent placeholder at once and starts a Glide load. When the image
 * arrives, it is sized, put inside the placeholder, and the TextView's text is re-set so the spans
 * are measured again with the new bounds.
 */
package ua.raldara.delivery.tools

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the <img> sources of HTML text with Glide, scaled to the text width, and redraws the text
 * when each image arrives.
 */
class GlideImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = DrawableHolder()
        Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // This is the width inside the padding. It is 0 or less before layout, and then
                // the image keeps its intrinsic size. For example, a 200x100 image in a 400 px
                // wide area becomes 400x200 (100 * 400 / 200).
                val width = textView.width - textView.paddingLeft - textView.paddingRight
                val height = if (width > 0 && resource.intrinsicWidth > 0) {
                    resource.intrinsicHeight * width / resource.intrinsicWidth
                } else resource.intrinsicHeight
                resource.setBounds(0, 0, if (width > 0) width else resource.intrinsicWidth, height)
                holder.drawable = resource
                // The text layout reserves space from the bounds of the returned holder, not of
                // the inner image, so the holder's bounds must be copied.
                holder.setBounds(resource.bounds)
                // Re-setting the same text measures the image spans again, so the new size takes
                // effect.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Once Glide clears the request, the holder falls back to drawing its transparent
                // colour.
                holder.drawable = null
            }
        })
        return holder
    }

    private class DrawableHolder : android.graphics.drawable.ColorDrawable(0) {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas) ?: super.draw(canvas)
        }
    }
}
