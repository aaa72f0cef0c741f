/*
 * Single error value that NameField returns when a name fails its check.
 */
package ua.raldara.delivery.tools.validation

enum class NameError {
    Invalid
}
