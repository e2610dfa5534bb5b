package unnamed;

/** Stand-in: rememberComposableLambda (F), Icons.Filled.Cameraswitch (q); z is kotlinx launch with its default arguments. */
public abstract class ComposableLambdaKt {
    public static ImageVector q() {
        return CallIcons.cameraswitch();
    }

    public static ComposableLambda F(int key, Object block, ComposerImpl composer) {
        Object stored = composer.rememberedValue();
        if (stored == ComposerCompanion.a) {
            stored = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(stored);
        } else {
            ((ComposableLambda) stored).update(block);
        }
        return (ComposableLambda) stored;
    }

    /** launch(scope, context, start, block) with defaults for the arguments given as null. */
    public static kotlinx.coroutines.Job z(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope,
                context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }
}
