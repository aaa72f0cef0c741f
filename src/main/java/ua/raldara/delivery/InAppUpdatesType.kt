package ua.raldara.delivery

/**
 * Firebase compares Remote Config versions, InApp uses Play in-app updates, None skips the check.
 */
enum class InAppUpdatesType {
    Firebase,
    InApp,
    None
}
