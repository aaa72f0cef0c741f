/*
 * An EditText that hides its background and cursor and paints itself. onMeasure sizes a row of
 * itemCount square cells with spacing between them. onDraw paints the item background in each cell
 * and centres the matching character of the text in it. setItemCount also caps the input length,
 * so the text never has more characters than cells.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import ua.raldara.delivery.R

/**
 * Code input drawn as a row of cells, one character in each, on the item background.
 */
class CustomPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var itemCount = 4
    private var itemBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.otp_field_background)
    private val itemSize = resources.getDimensionPixelSize(R.dimen.pin_item_size)
    private val itemSpacing = resources.getDimensionPixelSize(R.dimen.normal_10dp)

    init {
        background = null
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        // Applies the default cap of four digits.
        setItemCount(itemCount)
    }

    fun setItemCount(count: Int) {
        itemCount = count
        // Replaces any other input filters with the length cap alone.
        filters = arrayOf(InputFilter.LengthFilter(count))
        requestLayout()
    }

    fun setItemBackground(drawable: Drawable?) {
        itemBackground = drawable
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With four cells of 48 px, 10 px spacing and no padding, the wanted width is 4 * 48 + 3 *
        // 10 = 222 and the height is 48. resolveSize then fits both to the parent's constraints.
        setMeasuredDimension(
            resolveSize(itemCount * itemSize + (itemCount - 1) * itemSpacing + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(itemSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * super.onDraw is not called, so the text appears only through the loop below.
     */
    override fun onDraw(canvas: Canvas) {
        val value = text?.toString().orEmpty()
        paint.color = currentTextColor
        // Ascent is negative, so subtracting half of ascent + descent puts the middle of the
        // glyphs on the cell's vertical centre.
        val baseline = paddingTop + itemSize / 2f - (paint.descent() + paint.ascent()) / 2
        for (i in 0 until itemCount) {
            val left = paddingLeft + i * (itemSize + itemSpacing)
            itemBackground?.apply {
                setBounds(left, paddingTop, left + itemSize, paddingTop + itemSize)
                draw(canvas)
            }
            // Cells beyond the text length get only their background.
            value.getOrNull(i)?.toString()?.let {
                canvas.drawText(it, left + (itemSize - paint.measureText(it)) / 2, baseline, paint)
            }
        }
    }
}
