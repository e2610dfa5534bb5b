/*
 * One Consumer serves both listener kinds. accept looks at neither the value nor kind and only
 * marks the fragment manager's state as not saved, so activity must be set before the first event.
 */
package unnamed;

import java.util.function.Consumer;

/** The activity's configuration (kind 0) and new-intent (kind 1) listener: the fragment state is no longer saved. */
public final class ActivityObserver implements Consumer<Object> {
    public final byte kind;
    public BaseActivity activity;

    public ActivityObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((HostCallbacks) activity.fragments.value).fragmentManager.noteStateNotSaved();
    }
}
