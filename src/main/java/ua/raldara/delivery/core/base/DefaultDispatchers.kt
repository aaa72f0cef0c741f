/*
 * Singleton that maps main, io and cpu onto Dispatchers.Main, Dispatchers.IO and
 * Dispatchers.Default, exposing main with its narrower MainCoroutineDispatcher type.
 */
package ua.raldara.delivery.core.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DefaultDispatchers : CustomDispatchers {
    override val main: MainCoroutineDispatcher = Dispatchers.Main
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val cpu: CoroutineDispatcher = Dispatchers.Default
}
