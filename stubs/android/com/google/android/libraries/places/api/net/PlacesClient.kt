// Stand-in for the Google Places SDK client: the service can't be reached here, so every call's Task fails with a network ApiException.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

/**
 * Ignores every request; the SDK's client sends it to the Places service and answers with
 * predictions or a place.
 */
internal object UnreachablePlacesClient : PlacesClient {
    private fun <T> unreachable(): Task<T> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, "Places service unreachable")))

    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest) =
        unreachable<FindAutocompletePredictionsResponse>()

    override fun fetchPlace(request: FetchPlaceRequest) = unreachable<FetchPlaceResponse>()
}

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val country: String?,
    val typeFilter: TypeFilter?,
    val locationRestriction: RectangularBounds?,
    val sessionToken: AutocompleteSessionToken?,
) {
    class Builder {
        private var query: String? = null
        private var country: String? = null
        private var typeFilter: TypeFilter? = null
        private var locationRestriction: RectangularBounds? = null
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun setLocationRestriction(bounds: RectangularBounds?) = apply { locationRestriction = bounds }
        fun setSessionToken(token: AutocompleteSessionToken?) = apply { sessionToken = token }
        fun build() = FindAutocompletePredictionsRequest(query, country, typeFilter, locationRestriction, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

abstract class FindAutocompletePredictionsResponse {
    abstract val autocompletePredictions: List<AutocompletePrediction>
}

abstract class FetchPlaceResponse {
    abstract val place: Place
}
