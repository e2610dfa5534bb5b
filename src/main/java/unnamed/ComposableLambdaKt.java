/*
 * Three unrelated helpers: an icon getter forwarding to CallIcons, a remember step that keeps one
 * ComposableLambdaImpl per slot, and a launch wrapper that fills in the default context and start.
 */
package unnamed;

/** Stand-in: rememberComposableLambda, Icons.Filled.Cameraswitch, and kotlinx launch with its default arguments. */
public abstract class ComposableLambdaKt {
    public static ImageVector cameraswitch() {
        return CallIcons.cameraswitch();
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, ComposerImpl composer) {
        // On the first pass the slot holds the empty marker, so a lambda is created and stored.
        // Later passes reuse that instance and only swap its block; a later key is ignored.
        Object stored = composer.rememberedValue();
        if (stored == ComposerCompanion.empty) {
            stored = new ComposableLambdaImpl(key, true, block);
            composer.updateRememberedValue(stored);
        } else {
            ((ComposableLambdaImpl) stored).update(block);
        }
        return (ComposableLambdaImpl) stored;
    }

    /** launch(scope, context, start, block) with defaults for the arguments given as null. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int defaults) {
        // Defaults come from the null checks alone: EmptyCoroutineContext and
        // CoroutineStart.DEFAULT.
        return kotlinx.coroutines.BuildersKt.launch(scope,
                context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }
}
