/*
 * Turns a KeyEvent into its packed key, ignoring action and meta state.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEvents {
    private KeyEvents() {
    }

    public static long getKey(KeyEvent event) {
        return Key.of(event.getKeyCode());
    }
}
