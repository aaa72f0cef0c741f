/*
 * Shows a count badge from a layout that holds a numbered circle and a separate dot. setCount
 * chooses between the circle, the dot and hiding the whole view, and it runs once during
 * construction so the badge starts hidden at runtime and shows 10 in the layout editor.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible

class CircleCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        init()
    }

    private fun init() {
        // Passing this as the root attaches the layout's children here, so later findViewById
        // calls find them.
        inflate(context, R.layout.circle_counter_layout, this)
        if (isInEditMode) {
            setCount(10)
            return
        }
        setCount(0)
    }


    /**
     * Both shapes get the same background so the badge looks the same whichever one is showing.
     */
    fun setCounterBackgroundResource(id: Int) {
        findViewById<View>(R.id.circle)!!.setBackgroundResource(id)
        findViewById<View>(R.id.dot)!!.setBackgroundResource(id)
    }

    fun setCount(count: Int?, showOne: Boolean = false) {
        val tv = findViewById<TextView>(R.id.counterTv)!!
        val circle = findViewById<View>(R.id.circle)!!
        val dot = findViewById<View>(R.id.dot)!!
        // Null, zero and negative counts fail this check and hide the whole view; for example 5
        // shows the circle with "5", 1 shows the dot, and 1 with showOne shows the circle with
        // "1".
        if (count in 1..Int.MAX_VALUE) {
            visibility = VISIBLE
            // A single item is shown as a dot unless the number is requested
            if (count == 1 && !showOne) {
                circle.gone()
                dot.visible()
                return
            }
            circle.visible()
            dot.gone()
            tv.text = "$count"
        } else visibility = GONE
    }



    fun setCounterTextColor(id: Int) {
        // id is a colour resource id, resolved through the view's context.
        findViewById<TextView>(R.id.counterTv)!!.setTextColor(ContextCompat.getColor(context, id))
    }
}
