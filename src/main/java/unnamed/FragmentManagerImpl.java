package unnamed;

/** The fragment manager an activity's host creates. */
public final class FragmentManagerImpl extends FragmentManager {
}
