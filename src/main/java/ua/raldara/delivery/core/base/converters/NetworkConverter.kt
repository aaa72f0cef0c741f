/*
 * Turns network responses into models, one at a time or as a list mapped item by item.
 */
package ua.raldara.delivery.core.base.converters

interface NetworkConverter<N, P> {

    fun convertFromNetworkResponse(response: N): P

    fun convertFromNetworkResponse(response: List<N>): List<P> = response.map { init ->
        convertFromNetworkResponse(init)
    }
}
