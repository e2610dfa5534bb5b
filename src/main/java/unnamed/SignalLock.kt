package unnamed

import kotlinx.coroutines.sync.Mutex

/** Stand-in: kotlinx.coroutines' Mutex under the merged name (delegates to a real one). */
class SignalLock : Mutex by Mutex()
