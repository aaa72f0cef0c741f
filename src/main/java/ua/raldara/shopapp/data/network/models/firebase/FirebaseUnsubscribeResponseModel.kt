/*
 * Wraps one boolean read from a JSON response body.
 */
package ua.raldara.shopapp.data.network.models.firebase

import com.google.gson.annotations.SerializedName

/**
 * Gson fills result from the JSON key firebaseUnsubscribe, not from "result".
 */
class FirebaseUnsubscribeResponseModel(
    @SerializedName("firebaseUnsubscribe")
    val result: Boolean
)
