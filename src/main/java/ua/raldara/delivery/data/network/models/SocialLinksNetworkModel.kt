/*
 * Wraps the list of social link items that Gson reads from the "shopSocialLinks" key; the list is
 * null when that key is absent.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class SocialLinksNetworkModel(
	@field:SerializedName("shopSocialLinks")
	val socialLinks: List<SocialLinksItem>?)
