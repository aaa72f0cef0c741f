/*
 * Styles the first occurrence of a substring inside a SpannableString by making it clickable,
 * underlined, coloured or bold, and turns bare http/viber links in a Spannable into clickable
 * spans that open a web intent. Every substring styler goes through the private span helper. That
 * helper finds the text with indexOf, attaches one span, and returns the receiver so calls can be
 * chained.
 */
package ua.raldara.delivery.core.extensions

import android.content.ActivityNotFoundException
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import ua.raldara.delivery.tools.getWebIntent

fun SpannableString.linkify(
    text: String,
    color: Int,
    onClick: () -> Unit,
    isUnderlineRequired: Boolean = false,
    isBoldRequired: Boolean = false
): SpannableString {
    span(text, object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        // super applies the default link colour and underline; both are then overridden, so an
        // underline only appears when isUnderlineRequired adds a separate UnderlineSpan.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    })

    if (isUnderlineRequired) {
        span(text, UnderlineSpan())
    }

    if (isBoldRequired) {
        span(text, StyleSpan(Typeface.BOLD))
    }
    return this
}

fun SpannableString.underline(text: String): SpannableString {
    return span(text, UnderlineSpan())
}

fun SpannableString.color(text: String, color: Int): SpannableString {
    return span(text, ForegroundColorSpan(color))
}

fun SpannableString.bold(text: String): SpannableString {
    return span(text, StyleSpan(Typeface.BOLD))
}

/**
 * Only the first match is styled. The text must occur in the receiver, because a missing text
 * gives indexOf -1 and setSpan rejects a negative start. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed
 * at either edge unstyled.
 */
private fun SpannableString.span(text: String, style: CharacterStyle): SpannableString {
    val start = indexOf(text)
    setSpan(style, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun Spannable.plainTextLinksToClickableSpan() {
    // Matches a whitespace followed by an http/viber link
    val regex = Regex("\\s((http|viber)[^\\s]+)")
    regex.findAll(this).forEach {
        val first = it.range.first
        val last = it.range.last

        // A range that already overlaps any ClickableSpan, such as one set by linkify, is left
        // alone, so links are not stacked.
        if (getSpans(first, last, ClickableSpan::class.java).none()) {
            val link = it.value.trim()
            val action = getClickAction(link)

            // Skip the leading whitespace; range.last is inclusive
            setSpan(action, first + 1, last + 1, 0)
        }
    }
}

/**
 * The intent is started from the clicked view's context.
 */
private fun getClickAction(url: String) = object : ClickableSpan() {
    override fun onClick(view: View) {
        try {
            ContextCompat.startActivity(view.context, url.getWebIntent(), bundleOf())
        } catch (e: ActivityNotFoundException) {
            // No app can open the link
        }
    }
}
