/*
 * Rebuilds each request with a URL made by a builder over its own URL, so the request goes on with
 * the same address, and rethrows any failure as an IOException carrying only the message.
 */
package ua.raldara.delivery.data.network.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import ua.raldara.delivery.data.storage.AppPreferences

class QueryModifierInterceptor(private val appPreferences: AppPreferences) : Interceptor {
    
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            
            // Получаем текущий URL
            val originalUrl = originalRequest.url
            // The builder starts from the existing URL, so its path and query parameters carry
            // over unchanged.
            val urlBuilder = originalUrl.newBuilder()
            
            // Завершаем запрос с URL
            requestBuilder.url(urlBuilder.build())
            val finalRequest = requestBuilder.build()
            
            chain.proceed(finalRequest)
        } catch (e: Exception) {
            throw IOException(e.message)
        }
    }
}
