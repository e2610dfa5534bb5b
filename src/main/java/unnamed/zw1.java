package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Compose's AndroidView: the view is made once by the factory (with the
 * composition's context) and kept; each pass runs the update on it. The node holds the view.
 */
public abstract class zw1 {
    public static void c(f41 factory, j12 modifier, f41 update, w51 composer, int changed, int defaults) {
        Object stored = composer.K();
        if (stored == ra0.a) {
            stored = factory.invoke((Context) composer.j(h7.b));
            composer.f0(stored);
        }
        View view = (View) stored;
        UiNode node = l02.node(composer, "AndroidView");
        node.view = view;
        node.modifier = modifier;
        node.label = view.getClass().getSimpleName();
        update.invoke(view);
        composer.p(true);
    }
}
