/*
 * Single error value that EmailField returns when an address fails its check.
 */
package ua.raldara.delivery.tools.validation

enum class EmailError {
    Invalid
}
