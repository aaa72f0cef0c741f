package ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions

import ua.raldara.delivery.core.extensions.formatPhone
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.presentation.ui.main.locationPicker2.views.SelfGetPointView

fun SelfGetPointView.setRestaurantModel(model: RestaurantModel) {
    setAddressLine(model.address)

    setCity(model.city)
    setCityVisible(model.city.isNotEmpty())

    // The phone is formatted for display, but visibility is decided by whether the raw value is
    // empty.
    setPhone(model.phone.formatPhone())
    setPhoneVisible(model.phone.isNotEmpty())

    setSchedule(model.formattedWorkTime)

    setMetro(model.nearestMetro)
    setMetroVisible(model.nearestMetro.isNotEmpty())

    setDistance(model.distance.toString())
    // A distance of zero or less hides the distance field.
    setDistanceVisible(model.distance > 0)
}
