package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

//Response model for get customer bonuses
data class BonusesNetworkResponse(
    @SerializedName("getCustomerBonuses")
    val bonuses: BonusesCustomerModel
)
