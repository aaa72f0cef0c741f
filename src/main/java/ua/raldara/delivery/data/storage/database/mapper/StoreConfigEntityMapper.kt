/*
 * Turns a store config from the network into the row stored in store_config.
 */
package ua.raldara.delivery.data.storage.database.mapper

import ua.raldara.delivery.data.network.models.store.StoreConfigNetworkModel
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity

/**
 * A null email becomes an empty string, and coordinates that do not parse as numbers become 0.0,
 * e.g. "50.45" gives 50.45 but "abc" gives 0.0.
 */
fun StoreConfigNetworkModel.toStoreConfigEntity() = StoreConfigEntity(
    storeCode = storeCode,
    storePhone = storePhone,
    storeEmail = storeEmail ?: "",
    defaultLat = defaultLat.toDoubleOrNull() ?: 0.0,
    defaultLng = defaultLng.toDoubleOrNull() ?: 0.0,
    polygonFillColor = polygonFillColor,
    polygonStrokeColor = polygonStrokeColor,
    secondaryPolygonFillColor = secondaryPolygonFillColor,
    secondaryPolygonStrokeColor = secondaryPolygonStrokeColor,
    cutleryIsActive = cutleryIsActive,
    fastoperatorCheckoutScheduleGapTime = fastoperatorCheckoutScheduleGapTime
)
