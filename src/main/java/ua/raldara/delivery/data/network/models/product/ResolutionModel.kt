/*
 * Gson model of a height and a width, also Parcelable so it can travel in intents and bundles.
 */
package ua.raldara.delivery.data.network.models.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolutionModel(
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int
) : Parcelable
