/*
 * Immutable holder of a database schema's identity hash string.
 */
package unnamed;

/** A database schema's description: its identity hash, kept in room_master_table. */
public final class SchemaDelegate {
    public final String identityHash;

    public SchemaDelegate(String identityHash) {
        this.identityHash = identityHash;
    }
}
