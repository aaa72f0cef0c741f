/*
 * Holds one store's settings as a store_config row keyed by storeCode, with contact details, the
 * default map point, polygon colours and checkout options.
 */
package ua.raldara.delivery.data.storage.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * storeCode has no ColumnInfo, so its column is named storeCode, the name StoreConfigDao queries
 * use; autoGenerate is off because the key is copied from the network model.
 */
@Entity(tableName = "store_config")
data class StoreConfigEntity(
  @PrimaryKey(autoGenerate = false)
  val storeCode: String,

  @ColumnInfo(name = "store_phone")
  val storePhone: String,

  @ColumnInfo(name = "store_email")
  val storeEmail: String,

  @ColumnInfo(name = "default_lat")
  val defaultLat: Double,

  @ColumnInfo(name = "default_lng")
  val defaultLng: Double,

  @ColumnInfo(name = "polygon_fill_color")
  val polygonFillColor: String,

  @ColumnInfo(name = "polygon_stroke_color")
  val polygonStrokeColor: String,

  @ColumnInfo(name = "secondary_polygon_fill_color")
  val secondaryPolygonFillColor: String,

  @ColumnInfo(name = "secondary_polygon_stroke_color")
  val secondaryPolygonStrokeColor: String,

  @ColumnInfo(name = "cutlery_is_active")
  val cutleryIsActive: Boolean,

  @ColumnInfo(name = "fastoperator_checkout_schedule_gap_time")
  val fastoperatorCheckoutScheduleGapTime: Int,
)
