/*
 * Adds a JSON content type plus session, region, delivery-zone and store headers to each outgoing
 * OkHttp request. Values are read from AppPreferences on every call, so a change there affects the
 * next request, and each header is skipped when its value is null.
 */
package ua.raldara.delivery.data.network.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import ua.raldara.delivery.data.storage.AppPreferences

class HeaderModifierInterceptor(private val appPreferences: AppPreferences) : Interceptor {
    
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val originalRequest = chain.request()
            // addHeader appends rather than replaces, so a header the request already carries
            // keeps its value and gains a second one.
            val requestBuilder = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json")

            // Добавляем токен авторизации, если он есть
            appPreferences.token?.let {
                requestBuilder.addHeader("Authorization", "Bearer $it")
            }
            
            // Добавляем секрет авторизации, если он есть
            appPreferences.secret?.let {
                requestBuilder.addHeader("Authorization-Secret", it)
            }
            
            // Добавляем код текущего региона
            appPreferences.currentRegionHeader?.let {
                requestBuilder.addHeader("currentRegionCodeHeader", it)
            }
            
            // Добавляем код выбранного пользователем региона
            appPreferences.selectedRegionHeader?.let {
                requestBuilder.addHeader("selectedRegionCode", it)
            }
            
            // Добавляем код зоны доставки
            appPreferences.selectedAddress?.let {
                // Sent only when an address is selected and that address has a zone code.
                it.deliveryZoneCode?.let { deliveryZoneCode ->
                    requestBuilder.addHeader("selectedDeliveryZoneCode", deliveryZoneCode)
                }
            }

            // Добавляем код магазина (store)
            appPreferences.storeCode?.let {
                requestBuilder.addHeader("Store", it)
            }

            requestBuilder.addGraphQLOperationNameHeader(originalRequest)

            val finalRequest = requestBuilder.build()
            chain.proceed(finalRequest)
        } catch (e: Exception) {
            // Any failure, including one from later interceptors or the call itself, surfaces as
            // an IOException with the original message only, and the cause is not attached.
            throw IOException(e.message)
        }
    }
 
    private fun Request.Builder.addGraphQLOperationNameHeader(
        originalRequest: Request
    ) {
    }
}
