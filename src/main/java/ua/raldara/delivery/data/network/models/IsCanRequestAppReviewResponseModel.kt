/*
 * Gson wrapper reading the isCanRequestAppReview flag as a non-nullable Boolean.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class IsCanRequestAppReviewResponseModel(
    @SerializedName("isCanRequestAppReview")
    val isCanRequestAppReview: Boolean,
)
