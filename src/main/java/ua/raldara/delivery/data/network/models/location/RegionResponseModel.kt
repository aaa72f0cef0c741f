/*
 * Region record as sent by the server, with snake_case JSON keys mapped to camelCase fields.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

/**
 * Only the two type fields are nullable, so they alone are typed to accept null.
 */
data class RegionResponseModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("entity_id")
    val entityId: Int,
    @SerializedName("parent_id")
    val parentId: Int,
    @SerializedName("region_calculated_type")
    val regionCalculatedType:String?,
    @SerializedName("region_type")
    val regionType:String?
)
