/*
 * Builds the main-screen category model from its network form through the companion converter.
 * Most fields are copied as they are. The type string is turned into a MainScreenCategoryType enum
 * by joining its underscore-separated words into one name.
 */
package ua.raldara.delivery.presentation.model.homeCategories

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.core.extensions.capitalizeWord
import ua.raldara.delivery.data.network.models.mainScreenCategory.MainScreenCategoryNetworkModel

data class MainScreenCategoryModel(
    val id: String,
    val uid: String,
    val name: String,
    val mobileMainScreenName: String? = null,
    val mobileMainScreenImage: String,
    val mobileOrder: Int,
    val type: MainScreenCategoryType,
) {
    /**
     * Callers convert through the companion, so no separate converter instance is needed.
     */
    companion object : NetworkConverter<MainScreenCategoryNetworkModel, MainScreenCategoryModel> {
        override fun convertFromNetworkResponse(response: MainScreenCategoryNetworkModel): MainScreenCategoryModel {
            response.run {
                // A null type becomes None. A non-null string must join into an exact enum name,
                // because valueOf throws IllegalArgumentException when no constant matches, and
                // the ?: fallback only covers null.
                return MainScreenCategoryModel(
                    id = id,
                    uid = uid,
                    name = name,
                    mobileMainScreenName = mobileMainScreenName,
                    mobileMainScreenImage = mobileMainScreenImage,
                    mobileOrder = mobileOrder,
                    type = convertType(type),
                )
            }
        }

        // Maps a snake_case type (e.g. "horizontal_short") to the matching enum name (HorizontalShort)
        private fun convertType(type: String?): MainScreenCategoryType =
            type?.split("_")
                ?.joinToString(transform = String::capitalizeWord, separator = "")
                ?.let { MainScreenCategoryType.valueOf(it) } ?: MainScreenCategoryType.None
    }
}
