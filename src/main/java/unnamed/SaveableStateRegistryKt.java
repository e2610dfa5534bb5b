/*
 * Holds the composition local that supplies the saveable-state registry to composed content. Its
 * default supplier returns null.
 */
package unnamed;

/** Stand-in for Compose's LocalSaveableStateRegistry. */
public final class SaveableStateRegistryKt {
    /** The saveable-state registry of the content below; null when none is provided. */
    public static final CompositionLocal localDensity = new CompositionLocal("LocalSaveableStateRegistry", () -> null);

    private SaveableStateRegistryKt() {
    }
}
