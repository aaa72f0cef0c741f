/*
 * Builds the HTTP stack: one OkHttpClient with header and query rewriting, debug-only logging and
 * Chucker inspection, and Retrofit instances for the main API and a separate geocoder host on top
 * of it. The custom network logger cleans each line by unescaping JSON, stripping a query wrapper,
 * and URL- and Unicode-decoding the result.
 */
package ua.raldara.delivery.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.commons.lang3.StringUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.raldara.delivery.BuildConfig
import ua.raldara.delivery.data.network.Api
import ua.raldara.delivery.data.network.GeocoderApi
import ua.raldara.delivery.data.network.interceptor.HeaderModifierInterceptor
import ua.raldara.delivery.data.network.interceptor.QueryModifierInterceptor

/**
 * Scalars is registered before Gson because Retrofit uses the first factory that accepts a type.
 * Gson accepts everything, so reversing the order would send String bodies through JSON
 * conversion.
 */
fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(BuildConfig.BASE_URL)
    .client(okHttpClient)
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .build()

fun provideClient(
    context: Context,
    queryInterceptor: QueryModifierInterceptor,
    headerInterceptor: HeaderModifierInterceptor
): OkHttpClient {
    val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            var msg = StringUtils.normalizeSpace(message)
                .replace("\\n", "")
                .replace("\\\"", "\"")
                .replace("\\t", "")

            // Unwraps a body of the form {"query":"..."}. After the prefix is removed, dropLast(2)
            // removes the closing quote and brace, so {"query":"abc"} becomes abc.
            if (msg.startsWith("{\"query\":\"")) {
                msg = msg.replaceFirst("{\"query\":\"", "")
                msg = msg.dropLast(2)
            }


            // Decode URL-encoded characters
            msg = try {
                // URLDecoder also turns + into a space and throws on a malformed % sequence. In
                // that case the cleaned but undecoded text is logged.
                val decodedUrl = URLDecoder.decode(msg, StandardCharsets.UTF_8.toString())
                decodeUnicodeString(decodedUrl) // Додаткове декодування Unicode
            } catch (e: Exception) {
                msg // Відображаємо оригінальне логування, якщо виникла помилка
            }

            Platform.get().log(msg)
        }
    })
    // Release builds use NONE, so neither this cleanup nor any output runs there.
    logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE


    // Header and query modifiers run first, so both loggers and Chucker see the modified request.
    // In debug builds the network interceptor logs full bodies as sent over the wire.
    return OkHttpClient()
        .newBuilder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(queryInterceptor)
        .addInterceptor(HttpLoggingInterceptor().also { it.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.NONE })
        .addInterceptor(ChuckerInterceptor.Builder(context).build())
        .addNetworkInterceptor(logging)
        .retryOnConnectionFailure(true)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}

fun decodeUnicodeString(input: String): String {
    val unicodeRegex = "\\\\u([0-9a-fA-F]{4})".toRegex()
    return unicodeRegex.replace(input) { matchResult ->
        val hexValue = matchResult.groupValues[1].toInt(16)
        hexValue.toChar().toString()
    }
}

fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

/**
 * Reuses the main client, so the header and query interceptors and logging also apply to geocoder
 * requests. It returns the API proxy directly rather than the Retrofit instance.
 */
fun provideGeocoderRetrofit(okHttpClient: OkHttpClient): GeocoderApi = Retrofit.Builder()
    .baseUrl("https://maps.googleapis.com/")
    .client(okHttpClient)
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(GeocoderApi::class.java)
