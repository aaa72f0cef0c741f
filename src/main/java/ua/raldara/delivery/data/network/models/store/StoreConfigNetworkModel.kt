/*
 * Gson maps the store configuration JSON keys onto typed Kotlin properties through SerializedName.
 * Map coordinates and polygon colours arrive as strings, so consumers must parse them.
 */
package ua.raldara.delivery.data.network.models.store

import com.google.gson.annotations.SerializedName

/**
 * Only storeEmail is declared nullable. Gson fills fields reflectively, so other properties can
 * still hold null when a key is absent from the response.
 */
data class StoreConfigNetworkModel(
    @SerializedName("store_code")
    val storeCode: String,
    @SerializedName("general_store_phone")
    val storePhone: String,
    @SerializedName("general_store_email")
    val storeEmail: String?,
    @SerializedName("advanced_map_google_map_settings_default_map_lat")
    val defaultLat: String,
    @SerializedName("advanced_map_google_map_settings_default_map_lng")
    val defaultLng: String,
    @SerializedName("advanced_map_polygon_settings_polygon_fill_color")
    val polygonFillColor: String,
    @SerializedName("advanced_map_polygon_settings_polygon_stroke_color")
    val polygonStrokeColor: String,
    @SerializedName("advanced_map_region_polygon_settings_polygon_fill_color")
    val secondaryPolygonFillColor: String,
    @SerializedName("advanced_map_region_polygon_settings_polygon_polygon_stroke_color")
    val secondaryPolygonStrokeColor: String,
    @SerializedName("raldara_cutlery_is_active")
    val cutleryIsActive: Boolean,
    @SerializedName("fastoperator_checkout_schedule_gap_time")
    val fastoperatorCheckoutScheduleGapTime: Int,
)
