/*
 * finish only sets a flag and invalidate only counts its calls; nothing here redraws the menu or
 * view.
 */
package unnamed;

import android.view.View;

/** A support-library action mode: title, subtitle, custom view and menu, until finished. */
public class SupportActionMode {
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;
    public SupportMenu menu;
    public boolean finished;
    public int invalidations;

    public void finish() {
        finished = true;
    }

    public void invalidate() {
        invalidations++;
    }
}
