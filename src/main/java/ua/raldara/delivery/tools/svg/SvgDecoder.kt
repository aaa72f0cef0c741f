/*
 * A Glide decoder parses an SVG stream with AndroidSVG and scales its document size by the screen
 * density, unless Glide asks for the original size.
 */
package ua.raldara.delivery.tools.svg

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

class SvgDecoder(private val context: Context): ResourceDecoder<InputStream, SVG> {

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        return try {
            val scale = context.resources.displayMetrics.density
            val svg = SVG.getFromInputStream(source)
            // toInt truncates, so a 25-unit width at density 1.5 gives 37, not 38.
            val SvgWidth = (svg.documentWidth * scale).toInt()
            val SvgHeight = (svg.documentHeight * scale).toInt()
            // With SIZE_ORIGINAL, that dimension keeps the SVG's own unscaled size.
            if (width != Target.SIZE_ORIGINAL) {
                svg.documentWidth = SvgWidth.toFloat()
            }
            if (height != Target.SIZE_ORIGINAL) {
                svg.documentHeight = SvgHeight.toFloat()
            }
            Timber.d("Sizes imageview h: $height, w: $width")
            Timber.d("Sizes svg h: ${svg.documentHeight}, w: ${svg.documentWidth}")
            SimpleResource<SVG>(svg)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }

    override fun handles(source: InputStream, options: Options): Boolean {
        // TODO can/should this do some more checking?
        return true
    }
}
