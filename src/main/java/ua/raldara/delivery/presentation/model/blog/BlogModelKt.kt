@file:JvmName("BlogModelKt")

package ua.raldara.delivery.presentation.model.blog

/**
 * For fullUrl "post" this returns "post?type=mobile"; for a missing fullUrl it returns an empty string.
 */
fun BlogModel.getMobileUrl(): String {
    return fullUrl?.let { "$it?type=mobile" }.orEmpty()
}
