/*
 * Contract for turning a list into a single string and back again.
 */
package ua.raldara.delivery.core.base.converters

abstract class BaseTypeConvectors<T> {

    abstract fun fromList(list: List<T>): String
    abstract fun toList(data: String): List<T>
}
