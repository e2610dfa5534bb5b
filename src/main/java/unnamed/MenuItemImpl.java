/*
 * A list of entries plus the presenters to notify on close. performShortcut maps a key event to
 * the entry with the matching letter and runs it through performItemAction. That method runs the
 * action, then closes the menu unless FLAG_PERFORM_NO_CLOSE is set.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;

/** A menu: its items, and the presenters told when it closes. */
public final class MenuItemImpl {
    /** performItemAction flag: keep the menu open after the item runs. */
    public static final int FLAG_PERFORM_NO_CLOSE = 1;

    public final ArrayList<MenuEntry> items = new ArrayList<>();
    public final ArrayList<ListMenuPresenter> presenters = new ArrayList<>();

    /** Runs the item and, unless told not to, closes the menu; false for no item. */
    public boolean performItemAction(Object item, ListMenuPresenter presenter, int flags) {
        // Anything other than a MenuEntry, null included, runs nothing.
        if (!(item instanceof MenuEntry)) return false;
        ((MenuEntry) item).action.run();
        // Closing happens after the action returns, so presenters are told only then.
        if ((flags & FLAG_PERFORM_NO_CLOSE) == 0) {
            close(true);
        }
        return true;
    }

    /** Runs the item whose shortcut letter the key types; false when none has it. */
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        char typed = Character.toLowerCase((char) event.getUnicodeChar());
        // getUnicodeChar returns 0 for keys that type no character, and those keys match nothing.
        if (typed == 0) return false;
        // The first entry with the letter wins; later entries with the same letter are never
        // reached.
        for (MenuEntry item : this.items) {
            if (item.shortcut == typed) {
                return performItemAction(item, null, flags);
            }
        }
        return false;
    }

    public void close(boolean allMenusAreClosing) {
        // Iterates over a copy, so a presenter can remove itself from presenters inside
        // onCloseMenu without causing a ConcurrentModificationException.
        for (ListMenuPresenter presenter : new ArrayList<>(this.presenters)) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
