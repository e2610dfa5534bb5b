package unnamed;

/** Stand-in for Compose's LocalSaveableStateRegistry. */
public final class LocalProviders {
    /** The saveable-state registry of the content below; null when none is provided. */
    public static final CompositionKey localDensity = new CompositionKey("LocalSaveableStateRegistry", () -> null);

    private LocalProviders() {
    }
}
