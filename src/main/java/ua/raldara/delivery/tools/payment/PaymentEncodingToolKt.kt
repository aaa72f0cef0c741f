/*
 * Builds a URL-encoded form body from an order's data and signature, leaving out blank fields and
 * joining the ones present with an ampersand.
 */
package ua.raldara.delivery.tools.payment

import java.net.URLEncoder
import java.util.Locale

import ua.raldara.delivery.presentation.model.checkout.OrderInformationModel

private const val DATA = "data"
private const val SIGNATURE = "signature"

fun OrderInformationModel.getPostData(): String {
    // If either value is null the body is empty, even when the other is set.
    if (data == null || signature == null) {
        return ""
    }

    // Positional specifiers let one format string skip the data argument: with only a signature
    // the format is signature=%2$s, and with data "a b" and no signature the result is data=a+b.
    val dataFormat = if (data.isNotBlank()) "$DATA=%1\$s" else ""
    val signatureFormat = if (signature.isNotBlank()) "$SIGNATURE=%2\$s" else ""
    val prefix = if (signature.isNotBlank() && data.isNotBlank()) "&" else ""
    val postDataFormat = "$dataFormat$prefix$signatureFormat"

    return if (data.isBlank() && signature.isBlank()) {
        ""
    } else {
        String.format(
            Locale.US,
            postDataFormat,
            URLEncoder.encode(data, "UTF-8"),
            URLEncoder.encode(signature, "UTF-8")
        )
    }
}
