/*
 * The constructor adds this presenter to menu.presenters, so menu must not be null and sees the
 * presenter before construction ends.
 */
package unnamed;

/** Shows a menu as a list; its adapter is made on first use. */
public final class ListMenuPresenter {
    public final MenuItemImpl menu;
    public MenuAdapter menuAdapter;
    public MenuPresenterCallback callback;

    public ListMenuPresenter(MenuItemImpl menu) {
        this.menu = menu;
        menu.presenters.add(this);
    }

    public void onCloseMenu(MenuItemImpl menu, boolean allMenusAreClosing) {
        // With no callback set, closing is ignored.
        if (this.callback != null) {
            this.callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }
}
