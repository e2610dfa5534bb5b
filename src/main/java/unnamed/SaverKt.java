/*
 * Factory that builds a Saver from a save function and a restore function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's Saver(). */
public final class SaverKt {
    private SaverKt() {
    }

    public static Saver create(Function2 save, Function1 restore) {
        return new Saver(save, restore);
    }
}
