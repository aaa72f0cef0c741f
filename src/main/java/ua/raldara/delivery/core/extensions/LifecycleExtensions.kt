/*
 * Observes LiveData from a lifecycle owner in three ways: a one-shot observer, a read-now-or-wait
 * handler built on it, and a plain observer for SingleLiveEvent.
 */
package ua.raldara.delivery.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import ua.raldara.core.livedata.SingleLiveEvent

inline fun <T, L : LiveData<T>> LifecycleOwner.observeSingle(liveData: L, crossinline body: (T) -> Unit) {
    liveData.observe(this, object : Observer<T> {
        override fun onChanged(value: T) {
            body(value)
            // Removed after its first value, so body runs once, even when that value is null.
            liveData.removeObserver(this)
        }
    })
}

inline fun <T> LiveData<T>.handleOrElse(
    lifecycleOwner: LifecycleOwner,
    crossinline handler: (item: T) -> Unit,
    crossinline elseBlock: () -> Unit
) {
    val value = this.value
    if (value != null) {
        handler(value)
    } else {
        // Removes every observer tied to this owner, including ones registered elsewhere.
        if (this.hasObservers()) {
            this.removeObservers(lifecycleOwner)
        }
        elseBlock()
        // Waits for the first value after elseBlock; a null value is consumed without calling
        // handler.
        lifecycleOwner.observeSingle(this) { item ->
            item?.let { handler(it) }
        }
    }
}

fun <T, L : SingleLiveEvent<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, Observer { item -> body(item) })
}
