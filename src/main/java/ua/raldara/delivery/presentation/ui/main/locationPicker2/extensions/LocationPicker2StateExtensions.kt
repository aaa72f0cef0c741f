/*
 * Derives picker UI decisions from LocationPicker2State: whether the apply button is enabled on
 * the active tab, whether the geocoded region matches any delivery zone, and whether the geocoded
 * result lacks a house.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions

import ua.raldara.delivery.presentation.model.geocode.getHouse
import ua.raldara.delivery.presentation.ui.main.locationPicker2.LocationPicker2State

val LocationPicker2State.isApplyButtonEnabled: Boolean
    get() = when {
        isShippingTabSelected -> isShippingAddressSelected
        isSelfGetTabSelected -> selectedRestaurant != null
        else -> false
    }

private val LocationPicker2State.isShippingTabSelected: Boolean
    get() = selectedTab == 0

private val LocationPicker2State.isSelfGetTabSelected: Boolean
    get() = selectedTab == 1

private val LocationPicker2State.isShippingAddressSelected: Boolean
    get() = selectedAddress != null
            || geocodedData?.deliveryZone != null && !hasNoHouse
            || manualAddress != null

/**
 * Returns false when there is no geocoded data. Otherwise it returns true when no delivery zone's
 * regionId equals the geocoded zone's regionId.
 */
fun LocationPicker2State.isGeoDifferentFromSelectedRegion(): Boolean = geocodedData != null &&
        deliveryZones.find { it.regionId == geocodedData.deliveryZone?.regionId } == null

val LocationPicker2State.hasNoHouse: Boolean
    get() = geocodedData != null && geocodedData.getHouse().isEmpty()
