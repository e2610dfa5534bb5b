package unnamed

import kotlin.reflect.KClass

/** A view-model class as Kotlin's KClass. */
typealias ModelClass = KClass<*>
