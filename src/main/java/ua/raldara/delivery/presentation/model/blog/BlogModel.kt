/*
 * Copies a blog post from its network model into a presentation model one field at a time, with no
 * defaults or conversion, so every field stays nullable just as it was received.
 */
package ua.raldara.delivery.presentation.model.blog

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.BlogPostNetworkModel

/**
 * Dates are kept as the received strings without parsing, and fullUrl is the base that
 * getMobileUrl appends its type query to.
 */
data class BlogModel(
    val title: String?,
    val fullUrl: String?,
    val urlKey: String?,
    val previewImage: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val description: String?,
) {

    companion object : NetworkConverter<BlogPostNetworkModel, BlogModel> {
        /**
         * A null field in the network model stays null here and is not turned into an empty
         * string.
         */
        override fun convertFromNetworkResponse(response: BlogPostNetworkModel): BlogModel {
            return BlogModel(
                title = response.title,
                fullUrl = response.fullUrl,
                urlKey = response.urlKey,
                previewImage = response.previewImage,
                createdAt = response.createdAt,
                updatedAt = response.updatedAt,
                description = response.description,
            )
        }
    }
}
