package unnamed;

/** Stand-in: rememberComposableLambda. */
public abstract class jy1 {
    public static ComposableLambda F(int key, Object block, w51 composer) {
        Object stored = composer.K();
        if (stored == ra0.a) {
            stored = new ComposableLambda(key, true, block);
            composer.f0(stored);
        } else {
            ((ComposableLambda) stored).update(block);
        }
        return (ComposableLambda) stored;
    }
}
