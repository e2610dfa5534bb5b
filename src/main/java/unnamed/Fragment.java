/*
 * Exposes a mutable enter SharedElementCallback through a getter; it is null until assigned.
 */
package unnamed;

/** The part of a fragment the transitions read: its enter shared-element callback. */
public class Fragment {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
