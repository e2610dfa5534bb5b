package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for Compose's AbstractComposeView: the view that hosts a composition. */
public class b0 extends View {
    public b0(Context context) {
        super(context);
    }
}
