/*
 * True only if every field is valid; an empty list counts as valid.
 */
package ua.raldara.delivery.tools.validation

class Form(private val fields: List<Field<*, *>>) {
    fun isValid(): Boolean {
        return fields.all { it.isValid() }
    }
}
