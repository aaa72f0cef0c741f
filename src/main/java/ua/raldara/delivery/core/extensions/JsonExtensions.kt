/*
 * Turns each JSONObject of an array, in order, into a list item.
 */
package ua.raldara.delivery.core.extensions

import org.json.JSONArray
import org.json.JSONObject

fun <O> JSONArray.map(mapper: (JSONObject) -> O): List<O> {
    val result = MutableList(length()) { mapper(getJSONObject(it)) }
    return result
}
