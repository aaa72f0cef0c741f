/*
 * Gives subclasses an integer type; castToRealType casts unchecked to any subclass.
 */
package ua.raldara.delivery.core.base.wrapper

abstract class BaseWrapper {

    @Suppress("UNCHECKED_CAST")
    fun <T: BaseWrapper> castToRealType(wrapper: BaseWrapper) =
        wrapper as T

    abstract val type : Int
}
