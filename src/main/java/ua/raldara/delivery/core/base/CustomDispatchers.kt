/*
 * Groups the main, io and cpu coroutine dispatchers behind one interface.
 */
package ua.raldara.delivery.core.base

import kotlinx.coroutines.CoroutineDispatcher

interface CustomDispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val cpu: CoroutineDispatcher
}
