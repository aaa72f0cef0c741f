/*
 * Wraps the banner page that the JSON holds under the "mainScreenBanners" key.
 */
package ua.raldara.delivery.data.network.models.banner

import com.google.gson.annotations.SerializedName

class BannersNetworkResponse(
    @SerializedName("mainScreenBanners") val banners: BannersPageNetworkModel
)
