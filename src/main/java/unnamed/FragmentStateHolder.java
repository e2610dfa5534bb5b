package unnamed;

/** Holds one active fragment in the fragment store. */
public final class FragmentStateHolder {
    public final BaseFragment fragment;

    public FragmentStateHolder(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
