/*
 * DisposableEffectImpl calls dispose once, when the effect is forgotten.
 */
package unnamed;

/** Stand-in for Compose's DisposableEffectResult: what a DisposableEffect's block returns. */
public interface DisposableEffectResult {
    void dispose();
}
