/*
 * Describes one selectable value of a customizable option, filled by Gson from the JSON keys named
 * in SerializedName.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

/**
 * Price comes in as a String, not a number, so any arithmetic must parse it first. Weight, sku,
 * image and quantity may be absent and are nullable.
 */
data class CustomizableOptionValueResponseModel(
    @SerializedName("__typename")
    val typename : String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("option_type_id")
    val typeId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("b2b_company_value_type")
    val valueType: String?,
    @SerializedName("price")
    val price: String,
    @SerializedName("weight")
    val weight: Double?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("quantity")
    val quantity: Int?
)
