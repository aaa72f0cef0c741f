// Stand-in for the Google Places SDK entry point: the served 6.x lacks TypeFilter and Place.Field.NAME/LAT_LNG/ADDRESS.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.UnreachablePlacesClient

object Places {
    @JvmStatic
    fun createClient(context: Context): PlacesClient = UnreachablePlacesClient
}
