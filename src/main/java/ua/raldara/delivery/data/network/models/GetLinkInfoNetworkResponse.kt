package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

//Response model for get entity linking data
data class GetLinkInfoNetworkResponse(
    @SerializedName("getEntityLinkingData")
    val linkInfo: LinkInfoResponse
)
