/*
 * Generic response envelope pairing a payload of type T with an optional list of error entries,
 * each a map of string keys to arbitrary values.
 */
package ua.raldara.delivery.data.network.models

data class BaseResponse<T>(
    val data: T,
    val errors: List<Map<String, Any>>? = null
)
