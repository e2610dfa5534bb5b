/*
 * A plain Dialog subclass built from a Context; it adds no behavior.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The dialog a menu is shown in. */
public class MenuDialog extends Dialog {
    public MenuDialog(Context context) {
        super(context);
    }
}
