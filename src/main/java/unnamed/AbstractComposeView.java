/*
 * A View subclass with only the context constructor, so it can be built in code but not inflated
 * from XML.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for Compose's AbstractComposeView: the view that hosts a composition. */
public class AbstractComposeView extends View {
    public AbstractComposeView(Context context) {
        super(context);
    }
}
