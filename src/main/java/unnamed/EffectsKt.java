/*
 * Builds remembered effects on the composer's slots. Each call compares its keys, reads the
 * remembered slot, and stores a new effect object when a key changed or the slot is still empty.
 * The order of changed and then rememberedValue must be the same on every pass, because the
 * composer reads slots in sequence.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in: the effect functions (LaunchedEffect, DisposableEffect with one or two keys),
 * rememberLauncherForActivityResult, and Icons.Filled.CallEnd.
 */
public abstract class EffectsKt {
    /** Icons.Filled.CallEnd. */
    public static ImageVector callEnd() {
        return CallIcons.callEnd();
    }

    /**
     * rememberLauncherForActivityResult(contract, onResult): one launcher kept in the
     * composition; its callback is the latest one given.
     */
    public static ActivityResultLauncher rememberLauncherForActivityResult(ActivityResultContract contract, Function1 onResult, ComposerImpl composer, int changed) {
        Object stored = composer.rememberedValue();
        if (stored == ComposerCompanion.empty) {
            stored = new ActivityResultLauncher(contract, (android.content.Context) composer.consume(AndroidCompositionLocalsKt.localContext));
            composer.updateRememberedValue(stored);
        }
        ActivityResultLauncher launcher = (ActivityResultLauncher) stored;
        // Set on every composition, so a result reaches the newest lambda even though the launcher
        // and its contract stay as they were first made.
        launcher.callback = onResult;
        return launcher;
    }

    /** LaunchedEffect(key) { block }: restarted when the key changes, cancelled when it leaves. */
    public static void LaunchedEffect(Function2 block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object task = composer.rememberedValue();
        if (changed || task == ComposerCompanion.empty) {
            // Replacing the remembered value is what swaps out the previous effect. With an
            // unchanged key, the old effect is kept.
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.effectContext, block));
        }
    }

    /** DisposableEffect(key) { effect }. */
    public static void DisposableEffect(Object key, Function1 effect, ComposerImpl composer) {
        boolean changed = composer.changed(key);
        Object task = composer.rememberedValue();
        if (changed || task == ComposerCompanion.empty) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    /** DisposableEffect(key1, key2) { effect }. */
    public static void DisposableEffect(Object key1, Object key2, Function1 effect, ComposerImpl composer) {
        // Uses | instead of || so the second key is still compared and recorded when the first one
        // changed.
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object task = composer.rememberedValue();
        if (changed || task == ComposerCompanion.empty) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }
}
