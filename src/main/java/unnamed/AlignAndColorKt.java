/*
 * Static helpers that add an alignment to a Modifier chain, pack a colour, and round a packed
 * float offset to a packed int offset.
 */
package unnamed;

/** Stand-in: Offset.round (to an IntOffset), Modifier.align and Color(argb). */
public abstract class AlignAndColorKt {
    /** Modifier.align(alignment) inside a Box. */
    public static Modifier align(Modifier modifier, Alignment alignment) {
        return modifier.then(new ModifierElement("align", alignment));
    }

    /** Color(argb): the packed colour. */
    public static long Color(long argb) {
        // The argb value moves into the high 32 bits, so 0xFFFF0000 becomes 0xFFFF000000000000 and
        // the low half stays zero.
        return argb << 32;
    }

    public static long round(long offset) {
        // Each coordinate is rounded on its own with Math.round, so an offset of (2.5, -1.5) packs
        // as (3, -1).
        return IntOffset.pack(Math.round(Offset.x(offset)), Math.round(Offset.y(offset)));
    }
}
