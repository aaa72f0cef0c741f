/*
 * Recursive menu tree node that holds its own child nodes along with display and navigation data.
 */
package ua.raldara.delivery.data.network.models.mainScreenCategory

import com.google.gson.annotations.SerializedName

/**
 * child_nodes is nullable, so a leaf may carry null rather than an empty list, and childrenCount
 * is a separate value from the server.
 */
data class ChildNodeResponseModel(
    @SerializedName("child_nodes")
    val children: List<ChildNodeResponseModel>?,
    @SerializedName("children_count")
    val childrenCount: Int,
    @SerializedName("entity_id")
    val id: Int,
    @SerializedName("mobile_image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("target_data")
    val targetData: TargetData,
    @SerializedName("level")
    val level: Int,
    @SerializedName("position")
    val position: Int,
    @SerializedName("description")
    val description: String
)
