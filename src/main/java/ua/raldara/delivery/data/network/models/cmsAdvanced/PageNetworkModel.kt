/*
 * Holds a CMS page's name, description and URL key, which Gson reads from the JSON fields named in
 * the annotations.
 */
package ua.raldara.delivery.data.network.models.cmsAdvanced

import com.google.gson.annotations.SerializedName

data class PageNetworkModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("url_key")
    val urlKey: String
)
