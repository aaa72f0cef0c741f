/*
 * Gson reads the boolean "postNewAppReview" key into this single field.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class PostNewAppReviewResponseModel(
    @SerializedName("postNewAppReview") val postNewAppReview: Boolean
)
