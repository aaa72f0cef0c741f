/*
 * Reads the main menu as a tree, with top-level nodes under "advancedMainMenuItemsTree".
 */
package ua.raldara.delivery.data.network.models.mainScreenCategory

import com.google.gson.annotations.SerializedName

class AdvancedMainMenuResponseModel(
    @SerializedName("advancedMainMenuItemsTree")
    val items: List<ChildNodeResponseModel>
)
