/*
 * Attaches the activity's fragment host to its own fragment manager when a context becomes
 * available.
 */
package unnamed;

/** A context-available listener; kind 1 attaches the activity's fragment host to its fragment manager. */
public final class ConfigListener {
    public final byte kind;
    public BaseActivity activity;

    public ConfigListener(byte kind) {
        this.kind = kind;
    }

    /**
     * kind is not read here, so every instance takes this path.
     */
    public void onAvailable(ConfigValue value) {
        HostCallbacks host = (HostCallbacks) activity.fragments.value;
        // The manager takes one host only; a second notification for the same activity throws
        // rather than replacing it.
        if (host.fragmentManager.host != null) {
            throw new IllegalStateException("Already attached");
        }
        host.fragmentManager.host = host;
    }
}
