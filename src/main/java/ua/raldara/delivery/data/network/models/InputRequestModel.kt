package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

/*
    Используется для отправки запросов с полем input
*/
data class InputRequestModel<T>(
    @SerializedName("input")
    val input: T
)
