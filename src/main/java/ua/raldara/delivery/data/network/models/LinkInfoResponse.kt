/*
 * Gson model of a linked entity. The entityType and lang fields are non-null, while the id, name
 * and params fields may be null.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class LinkInfoResponse(
    @SerializedName("entity_id")
    val entityId: Int?,
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("params")
    val params: String?
)
