/*
 * Gson model mapping the firebaseSubscribe response field to isSuccess.
 */
package ua.raldara.shopapp.data.network.models.firebase

import com.google.gson.annotations.SerializedName

class SendFcmNetworkResponse(
    @SerializedName("firebaseSubscribe")
    val isSuccess: Boolean
)
