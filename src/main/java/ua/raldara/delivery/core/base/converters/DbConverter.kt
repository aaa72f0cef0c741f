/*
 * Maps a stored entity of type E to a model of type P.
 */
package ua.raldara.delivery.core.base.converters

interface DbConverter<E, P> {

    fun convertFromEntity(entity: E): P
}
