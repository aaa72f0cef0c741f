/*
 * Immutable value holding a place identifier with its primary and full text.
 */
package ua.raldara.delivery.presentation.model.location

data class PlacePredictionModel(
    val placeId: String,
    val primaryText: String,
    val fullText: String,
)
