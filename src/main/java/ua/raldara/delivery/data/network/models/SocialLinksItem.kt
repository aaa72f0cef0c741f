/*
 * Holds one social link entry that Gson parses from a JSON object, with each property filled from
 * the snake_case key named in @SerializedName on its backing field.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null instead of
 * failing the parse, and callers must null-check. isMobile is read from the "is_only_for_mobile"
 * key.
 */
data class SocialLinksItem(
	@field:SerializedName("allowed_regions")
	val allowedRegions: String?,
	@field:SerializedName("icon_id")
	val iconId: Int?,
	@field:SerializedName("icon_image")
	val iconImage: String?,
	@field:SerializedName("icon_svg")
	val iconSvg: String?,
	@field:SerializedName("icon_type_id")
	val iconTypeId: Int?,
	@field:SerializedName("id")
	val id: Int?,
	@field:SerializedName("is_only_for_mobile")
	val isMobile: Boolean?,
	@field:SerializedName("name")
	val name: String?,
	@field:SerializedName("position")
	val position: Int?,
	@field:SerializedName("type_id")
	val typeId: Int?,
	@field:SerializedName("type_name")
	val typeName: String?,
	@field:SerializedName("url")
	val url: String?,
	@field:SerializedName("is_support_link")
	val isSupportLink: Boolean?)
