/*
 * Models an icon as either a URL to download or a drawable resource id.
 */
package ua.raldara.delivery.core.extensions

sealed class IconResource {
    data class Downloadable(val url: String): IconResource()
    data class Resource(val drawableResId: Int): IconResource()
}
