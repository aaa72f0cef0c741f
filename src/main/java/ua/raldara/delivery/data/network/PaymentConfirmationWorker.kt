/*
 * Posts a payment result as a multipart form to a URL the caller supplies, using the injected
 * OkHttpClient, and returns true only when the response status is 2xx.
 */
package ua.raldara.delivery.data.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

import ua.raldara.delivery.data.network.models.checkout.payment_confirmation.PaymentResultRequest

class PaymentConfirmationWorker(private val okHttpClient: OkHttpClient) {
	private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CASE_WITH_UNDERSCORES).create()

	fun postPaymentResult(url: String, data: PaymentResultRequest): Boolean {

		val body = MultipartBody.Builder()
			.setType(MultipartBody.FORM)
			.addFormDataPart("SHOPBILLID", data.shopBillId)
			.addFormDataPart("ATTRIBUTE1", data.attribute1)
			.addFormDataPart("RESULT", data.result)
			.addFormDataPart("RECEIPT_URL", data.receiptUrl)
			.addFormDataPart("TOKEN", data.token)
			.build()

		val request: Request = Request.Builder()
			.url(url)
			.post(body)
			.build()

		// execute() blocks the calling thread, so this must not run on the Android main thread;
		// use closes the response, and network failures propagate as IOException instead of
		// returning false.
		okHttpClient.newCall(request).execute().use { response ->
			Timber.d("Send payment result to url $url ${"Response: ${response.code}"}")
			return response.isSuccessful
		}
	}

	private fun toJson(value: PaymentResultRequest) = gson.toJson(value)
}
