/*
 * Copies a restaurant's details into a SelfGetPointView, hiding the city, phone, metro and
 * distance rows when their source value is empty.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions

import ua.raldara.delivery.core.extensions.formatPhone
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.presentation.ui.main.locationPicker2.views.SelfGetPointView

fun SelfGetPointView.setRestaurantModel(model: RestaurantModel) {
    addressLine = model.address

    city = model.city
    isCityVisible = model.city.isNotEmpty()

    phone = model.phone.formatPhone()
    isPhoneVisible = model.phone.isNotEmpty()

    schedule = model.formattedWorkTime

    metro = model.nearestMetro
    isMetroVisible = model.nearestMetro.isNotEmpty()

    distance = model.distance.toString()
    // A distance of zero or less hides the row, even though its text is still set.
    isDistanceVisible = model.distance > 0
}
