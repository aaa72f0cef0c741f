/*
 * Holds the list of preselected entries found under the "preselect" key of a response.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class ConfigurableOptionsSelectionResponseModel(
    @SerializedName("preselect")
    val preselect: List<Preselect>
)
