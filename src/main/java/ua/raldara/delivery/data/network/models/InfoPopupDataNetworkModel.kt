/*
 * Gson wrapper whose infoPopup stays null when the response omits it.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class InfoPopupDataNetworkModel(
    @SerializedName("infoPopup")
    val infoPopup: InfoPopupNetworkModel?
)
