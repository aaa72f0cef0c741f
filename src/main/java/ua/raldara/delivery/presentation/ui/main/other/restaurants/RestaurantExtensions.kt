/*
 * Small read-only helpers over a restaurant model and the on-map state, used for gallery images,
 * region comparison and work-time text.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel

fun RestaurantModel.getImages(): List<String> {
    val images = mutableListOf<String>()
    if (this.image.isNotEmpty()) images.add(this.image)
    images.addAll(this.images)
    return images
}

fun OnMapRestaurantsState.isResultRegionIsDifferent(): Boolean {
    // True only when both codes are non-null and differ; a null on either side gives false.
    return addressBookRegionCode != null && selectedRegion?.code != null && addressBookRegionCode != (selectedRegion?.code ?: "")
}

fun RestaurantModel.getFormattedWorkTime(): String {
    return formattedWorkTime.replace("\n ", "\n")
}
