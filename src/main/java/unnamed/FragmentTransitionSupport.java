/*
 * Static holder of one shared SharedElementCallback, created at class load; it cannot be
 * instantiated.
 */
package unnamed;

/** Shared defaults of fragment transitions. */
public final class FragmentTransitionSupport {
    public static final SharedElementCallback DEFAULT_CALLBACK = new SharedElementCallback();

    private FragmentTransitionSupport() {
    }
}
