package unnamed;

/** Stand-in: the effect functions (LaunchedEffect, DisposableEffect with one or two keys). */
public abstract class dh1 {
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
