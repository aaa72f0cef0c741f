/*
 * Derives address parts from a geocode name using string helpers, and tests for an empty model.
 */
@file:JvmName("GeocodeModelKt")

package ua.raldara.delivery.presentation.model.geocode

import ua.raldara.delivery.tools.getCityPart
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.tools.getStreetPart

/**
 * removePrefix strips the city only when the name starts with it. For example, with city "Kyiv",
 * "Kyiv, Main St 5" becomes "Main St 5" after the trim.
 */
fun GeocodeModel.getNameWithoutCity(): String {
        return this.name.removePrefix(this.getCity()).trim(',', ' ')
    }

fun GeocodeModel.getCity(): String {
        return getCityPart(this.name)
    }

fun GeocodeModel.getStreet(): String {
        return this.name.getStreetPart()
    }

fun GeocodeModel.getHouse(): String {
        return this.name.getHousePart()
    }

/**
 * True when the converter received a null or empty id.
 */
fun GeocodeModel.isEmpty(): Boolean {
        return this.id.isEmpty()
    }
