/*
 * Describes one main screen category with its name, image, ordering and placement type.
 */
package ua.raldara.delivery.data.network.models.mainScreenCategory

import com.google.gson.annotations.SerializedName

/**
 * Only mobileMainScreenName is nullable and has a default, and type reads from the
 * "mobile_main_screen_type_position" key.
 */
data class MainScreenCategoryNetworkModel(
    @SerializedName("id")
    val id:String,
    @SerializedName("uid")
    val uid:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("mobile_main_screen_name")
    val mobileMainScreenName:String?=null,
    @SerializedName("mobile_main_screen_image")
    val mobileMainScreenImage:String,
    @SerializedName("mobile_order")
    val mobileOrder:Int,
    @SerializedName("mobile_main_screen_type_position")
    val type:String
)
