/*
 * Gson fills this list from the "blogPostList" key, reading each entry as a BlogPostNetworkModel.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class PostNetworkResponse(
    @SerializedName("blogPostList") val blogPostList: List<BlogPostNetworkModel>
)
