/*
 * Embeds a platform View in a composition: the view is made once, remembered in the composer, and
 * updated on every pass.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose's AndroidView: the view is made once by the factory (with the
 * composition's context) and kept; each pass runs the update on it. The node holds the view.
 */
public abstract class AndroidView_androidKt {
    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, ComposerImpl composer, int changed, int defaults) {
        Object stored = composer.rememberedValue();
        // Only the first pass finds the empty marker, so the factory runs once and later passes
        // reuse the same view instance.
        if (stored == ComposerCompanion.empty) {
            stored = factory.invoke((Context) composer.consume(AndroidCompositionLocalsKt.localContext));
            composer.updateRememberedValue(stored);
        }
        View view = (View) stored;
        UiNode node = ComposeNodes.node(composer, "AndroidView");
        node.view = view;
        node.modifier = modifier;
        node.label = view.getClass().getSimpleName();
        // The update runs on every pass, after the node has been given the view, the modifier and
        // the class-name label.
        update.invoke(view);
        composer.end(true);
    }
}
