// Stand-in for the Google Places SDK model types (the served 6.x lacks TypeFilter and Place.Field.NAME/LAT_LNG/ADDRESS).
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

/**
 * The SDK's Place.Field also has values not listed here, such as RATING.
 */
abstract class Place {
    abstract val id: String?
    abstract val address: String?
    abstract val addressComponents: AddressComponents?

    enum class Field { ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS }
}

abstract class AddressComponents {
    abstract fun asList(): List<AddressComponent>
}

abstract class AddressComponent {
    abstract val name: String
    abstract val shortName: String?
    abstract val types: List<String>
}

abstract class AutocompletePrediction {
    abstract val placeId: String
    abstract fun getPrimaryText(matchStyle: CharacterStyle?): SpannableString
    abstract fun getFullText(matchStyle: CharacterStyle?): SpannableString
}

class AutocompleteSessionToken private constructor(private val token: String) {
    override fun toString() = token

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

class RectangularBounds private constructor(val southwest: LatLng, val northeast: LatLng) {
    companion object {
        @JvmStatic
        fun newInstance(southwest: LatLng, northeast: LatLng) = RectangularBounds(southwest, northeast)
    }
}

/**
 * The SDK's TypeFilter also has CITIES and REGIONS.
 */
enum class TypeFilter { ADDRESS }
