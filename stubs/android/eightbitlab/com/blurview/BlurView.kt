// Stand-in for eightbitlab's BlurView (not served): draws what the root view shows behind it, downscaled and box-blurred, under its own children.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.math.ceil
import kotlin.math.roundToInt

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var root: ViewGroup? = null
    private var radius = 16f
    private var blurred: Bitmap? = null
    private var capturing = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val rootLocation = IntArray(2)
    private val location = IntArray(2)

    // Only the bitmap is updated here: a hardware canvas that drew it shows the new pixels next frame.
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        updateBlur()
        true
    }

    init {
        setWillNotDraw(false)
    }

    /**
     * Returns this view, whose only setting is setBlurRadius; the library's setupWith returns a
     * facade that also sets overlay color, auto-update and whether the blur is on.
     */
    fun setupWith(rootView: ViewGroup): BlurView {
        root?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        root = rootView
        rootView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        this.radius = radius
        invalidate()
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        root?.viewTreeObserver?.run {
            removeOnPreDrawListener(preDrawListener)
            addOnPreDrawListener(preDrawListener)
        }
    }

    override fun onDetachedFromWindow() {
        root?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    private fun updateBlur() {
        val rootView = root ?: return
        if (capturing || width == 0 || height == 0) return
        val w = ceil(width / SCALE).toInt()
        val h = ceil(height / SCALE).toInt()
        val bitmap = blurred?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { blurred = it }
        bitmap.eraseColor(Color.TRANSPARENT)
        rootView.getLocationInWindow(rootLocation)
        getLocationInWindow(location)
        val canvas = Canvas(bitmap)
        canvas.scale(1 / SCALE, 1 / SCALE)
        canvas.translate(
            (rootLocation[0] - location[0] - rootView.scrollX).toFloat(),
            (rootLocation[1] - location[1] - rootView.scrollY).toFloat()
        )
        capturing = true
        try {
            rootView.draw(canvas)
        } finally {
            capturing = false
        }
        boxBlur(bitmap, (radius / SCALE).roundToInt())
    }

    override fun draw(canvas: Canvas) {
        // The root is being captured: leave this view out of its own background.
        if (capturing) return
        blurred?.let {
            canvas.save()
            canvas.scale(SCALE, SCALE)
            canvas.drawBitmap(it, 0f, 0f, paint)
            canvas.restore()
        }
        super.draw(canvas)
    }

    private companion object {
        const val SCALE = 4f

        /**
         * A plain box blur on the CPU; the library blurs with RenderScript or RenderEffect
         * instead.
         */
        fun boxBlur(bitmap: Bitmap, r: Int) {
            if (r < 1) return
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            blurPass(pixels, w, h, r, 1, w)
            blurPass(pixels, h, w, r, w, 1)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        }

        // Averages each line of `length` pixels (spaced `step` apart, lines `lineStep` apart) over a window of 2r+1.
        fun blurPass(px: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
            val line = IntArray(length)
            for (l in 0 until lines) {
                val base = l * lineStep
                for (i in 0 until length) line[i] = px[base + i * step]
                for (i in 0 until length) {
                    var a = 0; var red = 0; var g = 0; var b = 0
                    val from = maxOf(0, i - r)
                    val to = minOf(length - 1, i + r)
                    for (j in from..to) {
                        val c = line[j]
                        a += c ushr 24; red += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                    }
                    val n = to - from + 1
                    px[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }
    }
}
