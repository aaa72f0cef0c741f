/*
 * Wraps the list of main screen categories read from the "mainScreenCategories" key.
 */
package ua.raldara.delivery.data.network.models.mainScreenCategory

import com.google.gson.annotations.SerializedName

class MainScreenCategoriesNetworkResponse(
    @SerializedName("mainScreenCategories")
    val categories:List<MainScreenCategoryNetworkModel>
)
