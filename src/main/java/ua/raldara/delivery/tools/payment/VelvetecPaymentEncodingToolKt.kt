/*
 * Turns the JSON object in an order's data into key=value pairs joined by ampersands.
 */
package ua.raldara.delivery.tools.payment

import org.json.JSONObject

import ua.raldara.delivery.presentation.model.checkout.OrderInformationModel

fun OrderInformationModel.getVelvetecPostData(): String {
    if (data == null) {
        return ""
    }

    // Malformed JSON makes the constructor throw JSONException.
    val jsonObject = JSONObject(data)
    val keys = jsonObject.keys()

    return keys.asSequence()
        .map { key ->
            key to jsonObject[key]
        }
        .joinToString(separator = "&") { (key, value) ->
            "$key=$value"
        }
}
