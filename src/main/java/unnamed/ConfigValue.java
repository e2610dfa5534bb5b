/*
 * Carries the Context given to context-available listeners.
 */
package unnamed;

import android.content.Context;

/** The context handed to context-available listeners. */
public final class ConfigValue {
    public final Context context;

    public ConfigValue(Context context) {
        this.context = context;
    }
}
