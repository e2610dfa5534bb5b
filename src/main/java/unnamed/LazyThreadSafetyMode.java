/*
 * Constant names must match Kotlin's, because LazyFactory maps them by name.
 */
package unnamed;

/** How a lazy value is published between threads; the same modes as Kotlin's. */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
