/*
 * Names a semantics property; the constructor is private, so only these three exist and they
 * compare by identity.
 */
package unnamed;

/** Keys of the semantics properties a SemanticsPropertyReceiver holds (stand-in for Compose's semantics keys). */
public final class Keys {
    /** The content description, a list of strings. */
    public static final Keys ID = new Keys("ContentDescription");
    /** A string property. */
    public static final Keys SECONDARY = new Keys("Secondary");
    /** The role, an int (5 is an image). */
    public static final Keys ROLE = new Keys("Role");

    public final String name;

    private Keys(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Printing a key shows its property name, for example ContentDescription.
        return name;
    }
}
