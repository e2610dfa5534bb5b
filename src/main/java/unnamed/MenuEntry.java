/*
 * An immutable menu item. Its shortcut is lowercased once here, so that performShortcut can
 * compare it against a lowercased key.
 */
package unnamed;

/** One item of a MenuItemImpl menu: its title, its shortcut letter and what it does. */
public final class MenuEntry {
    public final CharSequence title;
    public final char shortcut;
    public final Runnable action;

    public MenuEntry(CharSequence title, char shortcut, Runnable action) {
        this.title = title;
        this.shortcut = Character.toLowerCase(shortcut);
        this.action = action;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null title into "null".
        return String.valueOf(this.title);
    }
}
