/*
 * spanOf(2, 5) covers 2, 3 and 4, and a start at or past end gives an empty range.
 */
package unnamed

/** A range of ints: Kotlin's IntRange. */
typealias IntSpan = IntRange

/** Makes the half-open range start until end as an IntRange. */
object Spans {
    @JvmStatic
    fun spanOf(start: Int, end: Int): IntRange = start until end
}
