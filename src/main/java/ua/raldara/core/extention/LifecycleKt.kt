/*
 * Shorthands that observe LiveData for the owner's lifecycle and hand each value, or each Failure,
 * to a lambda.
 */
package ua.raldara.core.extention

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ua.raldara.core.exception.Failure

fun <T : Any, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) =
    liveData.observe(this) { body(it) }

fun <L : LiveData<Failure>> LifecycleOwner.failure(liveData: L, body: (Failure?) -> Unit) =
    liveData.observe(this) { body(it) }
