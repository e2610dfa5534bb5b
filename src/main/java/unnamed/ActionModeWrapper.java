/*
 * Adapts a SupportActionMode to the framework ActionMode API. The setters write the mode's title,
 * subtitle and custom view directly, and the resource-id setters first resolve the string through
 * context. invalidate and finish pass straight through. Both context and mode must be set before
 * any call. getMenu builds a new MenuWrapper each time, and getMenuInflater builds a new inflater
 * for context.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** Shows a support action mode as a framework ActionMode, forwarding every call. */
public final class ActionModeWrapper extends ActionMode {
    public Context context;
    public SupportActionMode mode;

    @Override
    public void setTitle(CharSequence title) {
        mode.title = title;
    }

    @Override
    public void setTitle(int resId) {
        // getString throws Resources.NotFoundException for an unknown id.
        mode.title = context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mode.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        mode.subtitle = context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        mode.customView = view;
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    @Override
    public void finish() {
        mode.finish();
    }

    @Override
    public Menu getMenu() {
        return new MenuWrapper(context, mode.menu);
    }

    @Override
    public CharSequence getTitle() {
        return mode.title;
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.subtitle;
    }

    @Override
    public View getCustomView() {
        return mode.customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }
}
