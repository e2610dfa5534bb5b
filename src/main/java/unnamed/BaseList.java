/*
 * Gives read-only lists a kind number fixed at construction.
 */
package unnamed;

import java.util.AbstractList;

/** Base of the read-only lists; kind tells the merged list roles apart. */
public abstract class BaseList extends AbstractList {
    public final int kind;

    public BaseList(int kind) {
        this.kind = kind;
    }
}
