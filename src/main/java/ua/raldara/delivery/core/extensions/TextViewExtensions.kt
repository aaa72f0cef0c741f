/*
 * TextView helpers for clickable HTML, ellipsis checks, text-change callbacks, compound drawables
 * and strikethrough. The drawable getters read the platform array in left, top, right, bottom
 * order through the private index constants.
 */
package ua.raldara.delivery.core.extensions

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ua.raldara.delivery.tools.GlideImageGetter

/**
 * The HTML is parsed with a Glide-backed image getter. Each URLSpan is replaced by a ClickableSpan
 * with the same range and flags, and that span passes the original URLSpan to action.
 */
fun TextView.setTextViewHTML(html: String, action: (URLSpan) -> Unit) {
    val sequence: Spanned =
        Html.fromHtml(html, GlideImageGetter(this), null)
    // Copied into a builder because spans are added and removed below.
    val strBuilder = SpannableStringBuilder(sequence)
    val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
    for (span in urls) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                action.invoke(span)
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        // Removing the URLSpan leaves only the custom click handler on that range.
        strBuilder.removeSpan(span)
    }
    text = strBuilder
    // Without LinkMovementMethod, taps would not reach the spans.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Only the last line is checked, and layout must already exist, so call this after the view has
 * been laid out.
 */
fun TextView.isEllipsized(): Boolean {
    val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
    return ellipsisCount > 0
}

/**
 * Only afterTextChanged is forwarded. The returned watcher lets the caller remove it later.
 */
fun TextView.doOnTextChanged(afterTextChanged: () -> Unit): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke()
        }
    }

    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * "Start" and "End" here read the absolute left and right slots, not the layout-direction ones.
 */
fun TextView.getDrawableStart() = compoundDrawables[DRAWABLE_LEFT]

fun TextView.getDrawableEnd() = compoundDrawables[DRAWABLE_RIGHT]

fun TextView.getDrawableTop() = compoundDrawables[DRAWABLE_TOP]

fun TextView.getDrawableBottom() = compoundDrawables[DRAWABLE_BOTTOM]

/**
 * The defaults keep the current drawables, so a named call such as (right = d) replaces only that
 * side. A call with four positional arguments resolves to the member function instead, whose order
 * is left, top, right, bottom.
 */
fun TextView.setCompoundDrawablesWithIntrinsicBounds(
    left: Drawable? = getDrawableStart(),
    right: Drawable? = getDrawableEnd(),
    top: Drawable? = getDrawableTop(),
    bottom: Drawable? = getDrawableBottom()
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/**
 * Four positional arguments select the member overload, so the drawable goes to the right slot and
 * the other three slots are cleared.
 */
fun TextView.setDrawableEnd(@DrawableRes drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(context, drawableId),
        null
    )
}

/**
 * OR keeps any paint flags already set.
 */
fun TextView.strikethrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * Indices into the compoundDrawables array.
 */
private const val DRAWABLE_LEFT = 0
private const val DRAWABLE_TOP = 1
private const val DRAWABLE_RIGHT = 2
private const val DRAWABLE_BOTTOM = 3
