/*
 * Packs Android key codes into longs that compare by plain equality.
 */
package unnamed;

import android.view.KeyEvent;

/** Keys as packed longs: the Android key code in the high 32 bits. */
public final class Key {
    public static final int initMarker = 0;
    public static final long directionUp = of(KeyEvent.KEYCODE_DPAD_UP);
    public static final long directionDown = of(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long directionLeft = of(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long directionRight = of(KeyEvent.KEYCODE_DPAD_RIGHT);

    private Key() {
    }

    public static long of(int nativeKeyCode) {
        // Cast first, because shifting an int by 32 leaves it unchanged. Code 19 (DPAD_UP) becomes
        // 19 × 2^32 = 81604378624.
        return ((long) nativeKeyCode) << 32;
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
