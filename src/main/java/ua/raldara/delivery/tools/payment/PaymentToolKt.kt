/*
 * Maps payment method codes to icons and flags, and posts LiqPay form data to a URL, handing back
 * the URL the web view should open. doLiqPayRequest builds the same data/signature body as
 * getPostData but treats null like blank. It sends the body with OkHttp off the main thread and
 * delivers the result on the main looper.
 */
package ua.raldara.delivery.tools.payment

import android.os.Handler
import android.os.Looper

import java.io.IOException
import java.net.URLEncoder
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.presentation.model.cart.PaymentMethodModel

const val PAYCASH = "paycash"
const val LIQPAY = "liqpaymagento_liqpay"
const val VELVETEC = "velvetec"
const val CHECKMO = "checkmo"

/**
 * Unknown codes give -1, which is not a drawable id, so callers must check the value before
 * loading it.
 */
val PaymentMethodModel.icon: Int
    get() {
        logUnlimited("===->PaymentMethodModel.icon->code = $code")

        return when (code) {
            PAYCASH -> R.drawable.ic_wallet
            LIQPAY -> R.drawable.ic_card
            VELVETEC -> R.drawable.ic_card
            CHECKMO -> R.drawable.ic_card
            else -> -1
        }
    }
/**
 * True for any non-empty code, whatever the method; a null or empty code gives false.
 */
val PaymentMethodModel.isSelected: Boolean
    get() = code?.isEmpty()?.not() ?: false

val PaymentMethodModel.isCash: Boolean
    get() = code == PAYCASH

val PaymentMethodModel.isLiqpay: Boolean
    get() = code == LIQPAY

fun doLiqPayRequest(url: String, data: String?, signature: String?, callback: (String) -> Unit) {
    val dataFormat = if (!data.isNullOrBlank()) "data=%1\$s" else ""
    val signFormat = if (!signature.isNullOrBlank()) "signature=%2\$s" else ""
    val prefix = if (!signature.isNullOrBlank() && !data.isNullOrBlank()) "&" else ""
    // Null and blank both drop a field, and if both are missing an empty body is still posted.
    val request =
        if ((!data.isNullOrBlank()) || (!signature.isNullOrBlank()))
            String.format(
                Locale.US,
                "$dataFormat$prefix$signFormat",
                URLEncoder.encode(data.orEmpty(), "UTF-8"),
                URLEncoder.encode(signature.orEmpty(), "UTF-8")
            )
        else ""
    val client = OkHttpClient
        .Builder()
        .build()
    // A null media type sends the body with no Content-Type header.
    val postData = request.toRequestBody(null)
    val okRequest = Request
        .Builder()
        .method("POST", postData)
        .url(url)
        .build()
    val call: Call = client.newCall(okRequest)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // The payment URL is handed on as it is, so the web view shows its own load error.
            Handler(Looper.getMainLooper()).post { callback.invoke(url) }
        }

        override fun onResponse(call: Call, response: Response) {
            // OkHttp follows redirects, so response.request is the final request and its URL is
            // the page the server ended on; the body is closed unread.
            val urlForWebView = response.request.url.toString()
            response.close()
            // OkHttp callbacks run on a worker thread, so the result is posted to the main looper
            // before the callback runs, and the failure path does the same.
            Handler(Looper.getMainLooper())
                .post {
                    callback.invoke(urlForWebView)
                }
        }
    })
}
