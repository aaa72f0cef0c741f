/*
 * Turns local models into network objects, and the list overload converts each item in order.
 */
package ua.raldara.delivery.core.base.converters

interface ModelToNetworkConverter<in M : Any, out N : Any> {

    fun convertFromLocalModel(model: M): N

    fun convertFromLocalModel(models: List<M>): List<N> =
        models.map { convertFromLocalModel(it) }

}
