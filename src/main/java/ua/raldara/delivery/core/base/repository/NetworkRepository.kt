/*
 * Shared network step for repositories: networkRequest runs a call and folds the outcome into
 * Either, with a Failure on the left or the response's data on the right. Implementers supply
 * isConnected, which is checked first so no call is made while offline.
 */
package ua.raldara.delivery.core.base.repository

import com.google.gson.Gson
import retrofit2.Response
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.models.BaseResponse

interface NetworkRepository {

    fun isConnected(): Boolean

    /**
     * The first GraphQL error (in a 200 body or an HTTP error body) becomes ServerErrorWithDescription
     * with its message and extensions.code; an exception becomes one with the exception's message.
     */
    fun <T> networkRequest(call: () -> Response<BaseResponse<T>>): Either<Failure, T> {
        if (!isConnected()) return Either.Left(Failure.NetworkConnection())
        return try {
            val response = call()
            // The error body is parsed too, so a GraphQL error sent with a non-2xx status still
            // reaches the error check; unparsable JSON yields null instead of throwing.
            val body = response.body() ?: response.errorBody()?.string()?.let {
                runCatching { Gson().fromJson(it, BaseResponse::class.java) }.getOrNull()
            }
            val error = body?.errors?.firstOrNull()
            when {
                // Errors are checked before the HTTP status. For example, a 500 whose first error
                // has message "X" and no extensions code becomes ServerErrorWithDescription(500,
                // "X") rather than ServerError.
                error != null -> Either.Left(
                    Failure.ServerErrorWithDescription(
                        ((error["extensions"] as? Map<*, *>)?.get("code") as? Number)?.toInt() ?: response.code(),
                        error["message"] as? String
                    )
                )
                !response.isSuccessful -> Either.Left(Failure.ServerError())
                // The else branch after this runs only for a successful response, whose body came
                // from body() above and whose data was just found non-null.
                body?.data == null -> Either.Left(Failure.NoDataError())
                else -> Either.Right(response.body()!!.data)
            }
        } catch (exception: Throwable) {
            // Code 0 marks a failure with no HTTP status, such as an exception thrown by the call
            // or while reading the error body.
            Either.Left(Failure.ServerErrorWithDescription(0, exception.message))
        }
    }
}
