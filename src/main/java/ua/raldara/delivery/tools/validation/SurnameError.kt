/*
 * Single error value that SurnameField returns when a surname fails its check.
 */
package ua.raldara.delivery.tools.validation

enum class SurnameError {
    Invalid
}
