package unnamed;

/**
 * Stand-in for a compiled restart lambda: composes ComposeHelpers.TimedDisplay again with
 * the arguments it was first called with.
 */
public final class TimedDisplayRestarter implements ComposableFunction {
    public long color;
    public ChainableModifier modifier;
    public byte flags;

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeHelpers.TimedDisplay(color, modifier, (Composer) composer, 1, flags);
        return kotlin.Unit.INSTANCE;
    }
}
