/*
 * Maps either a stored entity or a network response to the same model type.
 */
package ua.raldara.delivery.core.base.converters

interface CleanConverter<E, N, P> {

    fun convertFromEntity(entity: E): P

    fun convertFromNetworkResponse(response: N): P
}
