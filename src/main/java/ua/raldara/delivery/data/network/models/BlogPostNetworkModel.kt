/*
 * Gson-mapped blog post as received from the network, with every field nullable.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each key absent from the JSON leaves its field null, and the "content" key is read into
 * description.
 */
data class BlogPostNetworkModel(
    @SerializedName("title")
    val title: String?,

    @SerializedName("full_url")
    val fullUrl: String?,

    @SerializedName("url_key")
    val urlKey: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("preview_image")
    val previewImage: String?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("content")
    val description: String?
)
