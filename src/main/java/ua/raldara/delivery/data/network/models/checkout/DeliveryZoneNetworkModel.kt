/*
 * Gson maps one delivery zone from JSON: its entity id, code, name, active flag and region id.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class DeliveryZoneNetworkModel(
    @SerializedName("entity_id") val entityId: Int,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("region_id") val regionId: String,
    @SerializedName("polygon_coordinates") val polygonCoordinates: List<PolygonCoordinate>?,
    @SerializedName("polygon_fill_color") val polygonFillColor: String?,
    @SerializedName("polygon_stroke_color") val polygonStrokeColor: String?
)
