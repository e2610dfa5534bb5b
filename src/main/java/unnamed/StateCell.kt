/*
 * Every MutableStateFlow member is delegated to a flow created from the initial value, and
 * updateState adds one write path on top.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx-coroutines' MutableStateFlow under the name the files give it. `updateState(expect, v)`
 * sets v when expect is null, else only while the value still equals expect.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateCell<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    @Suppress("UNCHECKED_CAST")
    fun updateState(expect: Any?, value: T): Boolean {
        if (expect == null) {
            this.value = value
            return true
        }
        // The cast is unchecked and erased, so an expect of the wrong type is not rejected here.
        return compareAndSet(expect as T, value)
    }
}
