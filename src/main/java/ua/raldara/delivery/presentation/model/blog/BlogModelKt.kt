@file:JvmName("BlogModelKt")

package ua.raldara.delivery.presentation.model.blog

/**
 * For fullUrl "post" this returns "post?type=mobile".
 */
fun BlogModel.getMobileUrl(): String {
    return "$fullUrl?type=mobile"
}
