@file:JvmName("GeocodeModelKt")

package ua.raldara.delivery.presentation.model.geocode

import ua.raldara.delivery.tools.getCityPart
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.tools.getStreetPart

val GeocodeModel.nameWithoutCity: String
    get() {
        // The city is removed only if name starts with it exactly; then commas and spaces are
        // trimmed from both ends.
        return this.name.removePrefix(this.city).trim(',', ' ')
    }

val GeocodeModel.city: String
    get() {
        return getCityPart(this.name)
    }

val GeocodeModel.street: String
    get() {
        return getStreetPart(this.name)
    }

val GeocodeModel.house: String
    get() {
        return getHousePart(this.name)
    }

val GeocodeModel.isEmpty: Boolean
    get() {
        return this.id.isEmpty()
    }
