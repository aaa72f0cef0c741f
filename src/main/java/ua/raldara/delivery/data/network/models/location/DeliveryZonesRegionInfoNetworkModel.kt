/*
 * Gson builds this from the delivery-zone info of a region. It holds text fields plus three lists
 * whose elements are parsed by the supplement, page-condition and payment models. Every JSON key
 * carries the delivery_zone_ prefix, which the Kotlin names drop.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

/**
 * isSupplementsEnabled and workingHours are plain strings, so Gson copies their JSON text as is,
 * with no conversion to a flag or time range.
 */
data class DeliveryZonesRegionInfoNetworkModel(
    @SerializedName("delivery_zone_description_for_free_supplements") val descriptionForFreeSupplements: String,
    @SerializedName("delivery_zone_free_supplements_types") val freeSupplementsTypes: List<DeliveryZoneFreeSupplementsTypesNetworkModel>,
    @SerializedName("delivery_zone_is_supplements_enabled") val isSupplementsEnabled: String,
    @SerializedName("delivery_zone_main_image_name") val mainImageName: String,
    @SerializedName("delivery_zone_main_mobile_image_name") val mainMobileImageName: String,
    @SerializedName("delivery_zone_page_conditions") val pageConditions: List<DeliveryZonePageConditionsNetworkModel>,
    @SerializedName("delivery_zone_possible_payment_methods") val possiblePaymentMethods: List<DeliveryZonePaymentsNetworkModel>,
    @SerializedName("delivery_zone_title_for_free_supplements") val titleForFreeSupplements: String,
    @SerializedName("delivery_zone_working_hours") val workingHours: String
)
