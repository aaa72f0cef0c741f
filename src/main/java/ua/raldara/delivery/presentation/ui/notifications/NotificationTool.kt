/*
 * Turns notification text into clickable content. The HTML body becomes a spannable with link
 * spans, and a TextView helper adds phone-number spans on top without overlapping existing
 * clickable ranges. Calling the helper again replaces its own earlier phone spans rather than
 * stacking them.
 */
package ua.raldara.delivery.presentation.ui.notifications

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import ua.raldara.delivery.core.extensions.plainTextLinksToClickableSpan
import ua.raldara.delivery.presentation.model.notifications.NotificationModel

// Matches 0XXXXXXXXX or +380XXXXXXXXX that are not part of a longer digit run
private val PHONE_REGEX = Regex("(?<!\\d)(?:0\\d{9}|\\+380\\d{9})(?!\\d)")

fun NotificationModel.prepareNotificationContent(): Spannable {
    val body = messageText

    // Newlines become <br/> because HTML parsing would otherwise collapse them into spaces.
    val spannable: Spannable = SpannableString.valueOf(
        HtmlCompat.fromHtml(
            body.replace("\n", "<br/>"),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            null
        )
    )

    // Its return value is unused; the same spannable is returned.
    spannable.plainTextLinksToClickableSpan()

    return spannable
}

fun TextView.setTextWithZero10Links(source: CharSequence, onClick: ((String) -> Unit)? = null) {
    val builder = if (source is Spanned) SpannableStringBuilder(source) else SpannableStringBuilder(
        source.toString()
    )

    // Drops phone spans from an earlier call, so reapplying to text that already has them still
    // gives one span per number.
    builder.getSpans(0, builder.length, ZeroTenClickableSpan::class.java)?.forEach {
        builder.removeSpan(it)
    }

    val text = builder.toString()

    PHONE_REGEX.findAll(text).forEach { match ->
        val start = match.range.first
        // IntRange.last is inclusive while span ends are exclusive, so "tel 0441234567" gets a
        // span from 4 to 14.
        val end = match.range.last + 1

        val hasAnySpan = builder.getSpans(
            /* start = */ start,
            /* end = */ end,
            /* type = */ ClickableSpan::class.java,
        ).isNotEmpty()

        // Numbers that overlap any clickable span, such as an existing URL link, are left alone.
        if (!hasAnySpan) {
            val phone = match.value
            builder.setSpan(
                /* what = */ ZeroTenClickableSpan(phone, onClick),
                /* start = */ start,
                /* end = */ end,
                /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    setText(builder, TextView.BufferType.SPANNABLE)
    // Spans only receive taps through LinkMovementMethod, and an existing instance is kept.
    if (movementMethod !is LinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
}
