/*
 * One map entry that is also a link in LinkedTreeMap's insertion ring; prev and next stay null
 * until the map splices it in.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** A node of the tree map LinkedTreeMap: key, value, and its place in insertion order. */
public final class LinkedTreeMapNode implements Map.Entry {
    public final Object key;
    public Object value;
    public LinkedTreeMapNode prev;
    public LinkedTreeMapNode next;

    public LinkedTreeMapNode(Object key) {
        this.key = key;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        // Returning the old value is what lets LinkedTreeMap.put return it.
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry other = (Map.Entry) o;
        return Intrinsics.areEqual(this.key, other.getKey()) && Intrinsics.areEqual(this.value, other.getValue());
    }

    @Override
    public int hashCode() {
        // Follows the Map.Entry contract of key hash XOR value hash, with null counted as 0, so
        // key "a" with a null value hashes to 97.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
