/*
 * An AtomicInteger seeded with the owner tag shifted to bit 27 above the count.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** An owner-tagged counter: the owner's 4-bit tag at bit 27, the count below it. */
public final class OwnerTaggedCounter extends AtomicInteger {
    public OwnerTaggedCounter(int owner, int count) {
        // Example: owner 3 with count 5 gives 402653189; a count of 2^27 or more spills into the
        // owner bits.
        super(owner << 27 | count);
    }
}
