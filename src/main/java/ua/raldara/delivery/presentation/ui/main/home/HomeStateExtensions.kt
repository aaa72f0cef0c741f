package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.RegionType

/**
 * Reads only currentRegionType, not the address.
 */
fun HomeState.isMonoKitchen() = currentRegionType == RegionType.MonoKitchen

// True for a delivery address that has a zone, or for a self-pickup address.
fun HomeState.isMonoKitchenAddressHasDeliveryZone() =
    (this.currentAddress?.isSelfGet == false && this.currentAddress.deliveryZoneCode != null) || (this.currentAddress?.isSelfGet == true)

/**
 * Checks presence only; the address may still lack a delivery zone.
 */
fun HomeState.isAddressSelected() =
    this.currentAddress != null
