/*
 * Holds one shared MutableObjectIntMap created with capacity 0.
 */
package unnamed;

/** androidx.collection's empty ObjectIntMap. */
public final class ObjectIntMapKt {
    public static final MutableObjectIntMap empty = new MutableObjectIntMap(0);

    private ObjectIntMapKt() {
    }
}
