package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** A node of the tree map LinkedTreeMap: key, value b0, and its place in insertion order. */
public final class LinkedTreeMapNode implements Map.Entry {
    public final Object key;
    public Object b0;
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
        return this.b0;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.b0;
        this.b0 = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry other = (Map.Entry) o;
        return Intrinsics.areEqual(this.key, other.getKey()) && Intrinsics.areEqual(this.b0, other.getValue());
    }

    @Override
    public int hashCode() {
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.b0 == null ? 0 : this.b0.hashCode());
    }

    @Override
    public String toString() {
        return this.key + "=" + this.b0;
    }
}
