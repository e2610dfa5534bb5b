/*
 * Callbacks a menu presenter receives: the menu closed, or a submenu wants to open, answered with
 * a boolean.
 */
package unnamed;

/** Told when a menu closes or a submenu asks to open. */
public interface MenuPresenterCallback {
    void onCloseMenu(MenuItemImpl menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuItemImpl subMenu);
}
