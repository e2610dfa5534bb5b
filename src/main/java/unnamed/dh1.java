package unnamed;

/**
 * Stand-in: the effect functions (LaunchedEffect, DisposableEffect with one or two keys),
 * rememberLauncherForActivityResult, and Icons.Filled.CallEnd.
 */
public abstract class dh1 {
    /** Icons.Filled.CallEnd. */
    public static ae1 x() {
        return CallIcons.callEnd();
    }

    /**
     * rememberLauncherForActivityResult(contract, onResult): one launcher kept in the
     * composition; its callback is the latest one given.
     */
    public static dx1 L(j3 contract, f41 onResult, w51 composer, int changed) {
        Object stored = composer.K();
        if (stored == ra0.a) {
            stored = new dx1(contract, (android.content.Context) composer.j(h7.b));
            composer.f0(stored);
        }
        dx1 launcher = (dx1) stored;
        launcher.callback = onResult;
        return launcher;
    }

    /** LaunchedEffect(key) { block }: restarted when the key changes, cancelled when it leaves. */
    public static void g(t41 block, w51 composer, Object key) {
        boolean changed = composer.f(key);
        Object task = composer.K();
        if (changed || task == ra0.a) {
            composer.f0(new LaunchedTask(composer.effectContext, block));
        }
    }

    /** DisposableEffect(key) { effect }. */
    public static void d(Object key, f41 effect, w51 composer) {
        boolean changed = composer.f(key);
        Object task = composer.K();
        if (changed || task == ra0.a) {
            composer.f0(new DisposableTask(effect));
        }
    }

    /** DisposableEffect(key1, key2) { effect }. */
    public static void e(Object key1, Object key2, f41 effect, w51 composer) {
        boolean changed = composer.f(key1) | composer.f(key2);
        Object task = composer.K();
        if (changed || task == ra0.a) {
            composer.f0(new DisposableTask(effect));
        }
    }
}
