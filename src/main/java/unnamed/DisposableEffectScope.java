/*
 * One shared receiver with no state. onDispose turns a Runnable into a result whose dispose simply
 * runs it.
 */
package unnamed;

/** Stand-in for Compose's DisposableEffectScope, the receiver of a DisposableEffect's block. */
public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();

    private DisposableEffectScope() {}

    /** onDispose { action }. */
    public DisposableEffectResult onDispose(Runnable action) {
        return action::run;
    }
}
