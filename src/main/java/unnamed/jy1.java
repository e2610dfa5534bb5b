package unnamed;

/** Stand-in: rememberComposableLambda, and Icons.Filled.Cameraswitch. */
public abstract class jy1 {
    public static ae1 q() {
        return CallIcons.cameraswitch();
    }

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
