/*
 * Holds one customizable product option as Gson reads it from JSON, mapping snake_case keys to
 * Kotlin properties through SerializedName. Its nullable value list holds the option's selectable
 * entries as CustomizableOptionValueResponseModel items.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so non-null types such as title can still end up null if a key
 * is missing.
 */
data class CustomizableOptionResponseModel(
    @SerializedName("__typename")
    val typename : String,
    @SerializedName("title")
    val title: String,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("is_static_option")
    val isStaticOption: Boolean,
    @SerializedName("sort_order")
    val sortOrder: Int,
    @SerializedName("option_id")
    val optionId: Int,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("b2b_company_option_type")
    val optionType: String?,
    @SerializedName("default_option_title")
    val defaultOptionTitle: String?,
    @SerializedName("value")
    val value: List<CustomizableOptionValueResponseModel>?


)
