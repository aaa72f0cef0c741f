/*
 * Turns touches on a TextView into link clicks: each event is mapped to the ClickableSpan under
 * the touched character, and the span seen on ACTION_DOWN is remembered. A click is dispatched
 * only when ACTION_UP lands on that same span. The dispatch first offers the link text to
 * onLinkClickListener: this is the URL of a URLSpan, otherwise the spanned characters. It falls
 * back to the span's own onClick when there is no listener or the listener does not return true.
 * Only one text view is tracked at a time, and a view seen for the first time has its autoLinkMask
 * cleared.
 */
package ua.raldara.delivery.tools

import android.graphics.RectF
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class SingleClickMovementMethod : LinkMovementMethod() {
    /**
     * Hash of the last text view handled; autoLinkMask is cleared only when a view with a
     * different hash arrives, not on every event.
     */
    private var activeTextViewHashcode = 0
    private val touchedLineBounds = RectF()
    private var clickableSpanUnderTouchOnActionDown : ClickableSpan? = null

    /**
     * Receives the widget and the link text; returning true consumes the click, while false or no
     * listener lets the span's own onClick run.
     */
    var onLinkClickListener : ((TextView, String) -> Boolean)? = null

    override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
        if (activeTextViewHashcode != textView.hashCode()) {
            activeTextViewHashcode = textView.hashCode()
            textView.autoLinkMask = 0
        }

        val action = event.action

        val touchedClickableSpan = findClickableSpanUnderTouch(textView, text, event)

        if (action == MotionEvent.ACTION_DOWN) {
            clickableSpanUnderTouchOnActionDown = touchedClickableSpan
        }
        // Every event other than ACTION_UP returns false, so only ACTION_UP reports whether the
        // gesture began on a span.
        val handled = clickableSpanUnderTouchOnActionDown != null

        if (action != MotionEvent.ACTION_UP) {
            return false
        }
        // Requiring the same span on DOWN and UP means that sliding off the link, or onto another
        // link, before lifting produces no click.
        if (handled && touchedClickableSpan == clickableSpanUnderTouchOnActionDown) {
            dispatchUrlClick(textView, touchedClickableSpan)
        }
        return handled
    }

    private fun dispatchUrlClick(widget: TextView, span: ClickableSpan?) {
        span?.run {
            val span = ClickableSpanWithText.ofSpan(widget, this)
            if (onLinkClickListener?.invoke(widget, span.text) != true)
                this.onClick(widget)
        }
    }

    protected fun findClickableSpanUnderTouch(
        textView: TextView,
        text: Spannable,
        event: MotionEvent
    ): ClickableSpan? {
        var touchX = event.x.toInt()
        var touchY = event.y.toInt()

        // Positions relative to content area of TextView.
        touchX -= textView.totalPaddingLeft
        touchY -= textView.totalPaddingTop

        // Position to TextLayout coordinates.
        touchX += textView.scrollX
        touchY += textView.scrollY

        val layout = textView.layout
        val touchedLine = layout.getLineForVertical(touchY)
        val touchOffset = layout.getOffsetForHorizontal(touchedLine, touchX.toFloat())

        // Only touches inside the bounds of the touched line's text count.
        touchedLineBounds.left = layout.getLineLeft(touchedLine)
        touchedLineBounds.top = layout.getLineTop(touchedLine).toFloat()
        touchedLineBounds.right = layout.getLineWidth(touchedLine) + touchedLineBounds.left
        touchedLineBounds.bottom = layout.getLineBottom(touchedLine).toFloat()

        // getOffsetForHorizontal clamps to the line's last character. For example, on a line
        // spanning x 10 to 110, a touch at x 150 still gets an offset, but this bounds check
        // rejects it.
        if (touchedLineBounds.contains(touchX.toFloat(), touchY.toFloat())) {
            // With start equal to end, getSpans returns the spans covering that offset; when spans
            // overlap, the first non-null one is used.
            val spans = text.getSpans(touchOffset, touchOffset, ClickableSpan::class.java)
            for (span in spans) {
                if (span != null)
                    return span
            }
        }

        return null
    }

    private data class ClickableSpanWithText(
            val span: ClickableSpan,
            val text: String
    ) {
        companion object {
            fun ofSpan(textView: TextView, span: ClickableSpan): ClickableSpanWithText {
                // Reads the view's current text and casts it to Spanned to find where the span
                // starts and ends.
                val spanned = textView.text as Spanned
                return ClickableSpanWithText(
                        span,
                        if (span is URLSpan) {
                            span.url
                        } else {
                            spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span))
                                    .toString()
                        }
                )
            }
        }
    }
}
