package unnamed;

/** Shared defaults of fragment transitions. */
public final class FragmentTransitionSupport {
    public static final ElementCallback DEFAULT_CALLBACK = new ElementCallback();

    private FragmentTransitionSupport() {
    }
}
