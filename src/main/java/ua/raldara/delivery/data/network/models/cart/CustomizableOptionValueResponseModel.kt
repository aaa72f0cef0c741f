/*
 * One selected value of a customizable cart option, read from JSON. The JSON key value goes into
 * valueId, separate from id. Weight arrives as a string with its unit in weightUom, and price uses
 * the product MoneyResponseModel.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

data class CustomizableOptionValueResponseModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("value")
    val valueId: Int?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("customizable_option_value_uid")
    val customizableOptionValueUid: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("price")
    val price: MoneyResponseModel?,
    @SerializedName("weight")
    val weight: String?,
    @SerializedName("weight_uom")
    val weightUom: String?,
    @SerializedName("image")
    val image: String?,
)
