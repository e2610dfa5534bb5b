/*
 * Holds one client's kind and settings. Only kind is fixed at construction; every other field is
 * public and mutable, and starts out null.
 */
package unnamed;

import java.util.Set;

/** A client's settings: its scopes, the calling package and class, and its sign-in options. */
public final class DataRecord {
    public final byte kind;
    public Set scopes;
    public Set allScopes;
    public String packageName;
    public String className;
    public SignInOptions options;

    public DataRecord(int kind) {
        this.kind = (byte) kind;
    }
}
