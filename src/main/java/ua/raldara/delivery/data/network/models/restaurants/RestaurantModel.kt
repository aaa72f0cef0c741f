/*
 * Defines the app-side restaurant model and how it is built from the network response. The
 * companion converter copies most fields directly, puts empty strings in place of several missing
 * texts, builds a LatLng from the two coordinates, hands work-time parsing to
 * ShippingDepartmentWorkDayModel and decodes the images JSON string into a list.
 */
package ua.raldara.delivery.data.network.models.restaurants

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.core.extensions.isEmpty
import ua.raldara.delivery.presentation.model.checkout.ShippingDepartmentWorkDayModel
import ua.raldara.delivery.tools.location.LatLng

@Parcelize
data class RestaurantModel(
        val id: Int,
        val name: String,
        val address: String,
        val city: String,
        val location: LatLng,
        val workTime: List<ShippingDepartmentWorkDayModel>,
        val phone: String,
        val description: String,
        val region: String,
        val regionLabel: String?,
        val image: String,
        val distance: Int,
        val images: List<String>,
        val nearestMetro: String,
        val shortDescription: String,
        val formattedWorkTime: String,
        val deliveryZoneCode: String?
) : Serializable, Parcelable {

    companion object : NetworkConverter<RestaurantNetworkResponse, RestaurantModel> {
        override fun convertFromNetworkResponse(response: RestaurantNetworkResponse): RestaurantModel {
            // city is taken from regionLabel, not from a separate field, so city and regionLabel
            // hold the same text, except that city becomes an empty string where regionLabel stays
            // null. deliveryZoneCode stays null when the response has no delivery zone.
            return RestaurantModel(
                    id = response.id,
                    name = response.name,
                    address = response.address,
                    city = response.regionLabel ?: "",
                    location = LatLng(
                            lat = response.latitude,
                            lng = response.longitude
                    ),
                    workTime = ShippingDepartmentWorkDayModel.convertFromJson(response.workTime),
                    phone = response.phone,
                    description = response.description,
                    region = response.region,
                    regionLabel = response.regionLabel,
                    image = response.image,
                    distance = response.distance,
                    images = toListImages(response.images),
                    nearestMetro = response.nearestMetro ?: "",
                    shortDescription = response.shortDescription ?: "",
                    formattedWorkTime = response.formattedWorkTime ?: "",
                    deliveryZoneCode = response.deliveryZone?.code
            )
        }

        // Parses the JSON array of image URLs into a list of strings
        private fun toListImages(item: String?): List<String> {
            // A missing images field gives an empty list instead of an exception.
            if (item == null) return emptyList()
            // A non-null string that is not a valid JSON array makes JSONArray throw
            // JSONException, which propagates out of convertFromNetworkResponse.
            val jsonArray = JSONArray(item)
            if (!jsonArray.isEmpty()) {
                // Each element is turned into text with toString, so a string keeps its value, a
                // number becomes its decimal text and a JSON null becomes the text null; for
                // example, an array of two file names gives a list of two strings.
                return (0 until jsonArray.length()).map { jsonArray.get(it).toString() }
            } else {
                return emptyList()
            }
        }
    }
}
