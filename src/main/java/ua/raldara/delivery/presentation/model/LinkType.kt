/*
 * Link target kinds; UNDEFINED is the fallback for unrecognised network types.
 */
package ua.raldara.delivery.presentation.model

enum class LinkType {
    PRODUCT,
    CATEGORY,
    CUSTOMER,
    WEB_VIEW,
    COLLECTION_CATEGORY,
    COLLECTION,
    HOME,
    UNDEFINED
}
