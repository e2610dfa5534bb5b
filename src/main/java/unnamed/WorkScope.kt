package unnamed

import kotlinx.coroutines.CoroutineScope

/** kotlinx-coroutines' CoroutineScope under the name the call files give it. */
typealias WorkScope = CoroutineScope
