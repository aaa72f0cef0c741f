package ua.raldara.delivery.tools.validation

/**
 * A form value with its check; validate returns the error, or null when the value is valid.
 */
abstract class Field<V, E>(val value: V) {

    abstract fun validate(): E?

    fun isValid(): Boolean = validate() == null
}
