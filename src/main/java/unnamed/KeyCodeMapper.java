package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's LaunchedEffect, under another name. */
public final class KeyCodeMapper {
    private KeyCodeMapper() {
    }

    /** Launches block in the composer's effect context; a changed key relaunches it. */
    public static void launch(Function2 block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object task = composer.rememberedValue();
        if (changed || task == Slots.EMPTY) {
            composer.updateRememberedValue(new LaunchedTask(composer.effectContext, block));
        }
    }
}
