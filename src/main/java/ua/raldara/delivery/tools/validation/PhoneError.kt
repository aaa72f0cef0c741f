/*
 * Single error value that PhoneField returns when a number fails its check.
 */
package ua.raldara.delivery.tools.validation

enum class PhoneError {
    Invalid
}
