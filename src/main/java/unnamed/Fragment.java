package unnamed;

/** The part of a fragment the transitions read: its enter shared-element callback. */
public class Fragment {
    public ElementCallback enterTransitionCallback;

    public ElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
