/*
 * The single empty modifier, recognized by identity in Modifier.then; toString returns Modifier.
 */
package unnamed;

/** Stand-in: the empty Modifier. */
public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion instance = new ModifierCompanion();

    private ModifierCompanion() {}

    @Override
    public String toString() {
        return "Modifier";
    }
}
