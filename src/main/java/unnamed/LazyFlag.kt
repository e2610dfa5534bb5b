package unnamed

/** Kotlin's Lazy under the name the files give it: the value computed on first read. */
class LazyFlag<T>(initializer: () -> T) : kotlin.Lazy<T> by lazy(initializer)
