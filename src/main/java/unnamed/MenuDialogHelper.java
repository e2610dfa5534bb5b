/*
 * Connects a menu dialog to a menu and its list presenter. A click on a dialog row performs the
 * adapter item at that position. Dismissing the dialog tells the presenter the menu closed. Menu
 * or Back presses are tracked from key down to key up so that a completed press closes the menu
 * and dismisses the dialog. All other keys go to the menu's shortcut handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenterCallback {
    public MenuDialog dialog;
    public MenuItemImpl menu;
    public ListMenuPresenter presenter;

    @Override // DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        MenuItemImpl menuItemImpl = this.menu;
        ListMenuPresenter listMenuPresenter = this.presenter;
        // The adapter is created lazily and stored back on the presenter, so later clicks reuse
        // the same instance and the same item positions.
        MenuAdapter adapter = listMenuPresenter.menuAdapter;
        if (adapter == null) {
            adapter = new MenuAdapter(listMenuPresenter);
            listMenuPresenter.menuAdapter = adapter;
        }
        menuItemImpl.performItemAction(adapter.getItem(which), null, 0);
    }

    @Override // DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        this.presenter.onCloseMenu(this.menu, true);
    }

    @Override
    public final void onCloseMenu(MenuItemImpl menu, boolean allMenusAreClosing) {
        // The dialog is dismissed only when every menu is closing or the closing menu is the one
        // this helper shows. A different menu closing leaves the dialog open.
        if (allMenusAreClosing || menu == this.menu) {
            MenuDialog menuDialog = this.dialog;
            if (menuDialog != null) {
                menuDialog.dismiss();
            }
        }
    }

    @Override // DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        MenuItemImpl menuItemImpl = this.menu;
        // Key codes 82 and 4 are the platform's Menu and Back keys. On the first down event
        // (action 0, repeat count 0) tracking starts so that the matching up event can be
        // recognised later.
        if ((keyCode == 82 || keyCode == 4) && event.getAction() == 0 && event.getRepeatCount() == 0) {
            Window win = this.dialog.getWindow();
            if (win != null) {
                View decor = win.getDecorView();
                if (decor != null) {
                    KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                    if (ds != null) {
                        ds.startTracking(event, this);
                        return true;
                    }
                }
            }
        } else if ((keyCode == 82 || keyCode == 4) && event.getAction() == 1 && !event.isCanceled()) {
            // Only an up event (action 1) that the dispatcher tracked from its down event, and
            // that was not cancelled, closes the menu and dismisses the dialog.
            Window win = this.dialog.getWindow();
            if (win != null) {
                View decor = win.getDecorView();
                if (decor != null) {
                    KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                    if (ds != null && ds.isTracking(event)) {
                        menuItemImpl.close(true);
                        dialog.dismiss();
                        return true;
                    }
                }
            }
        }
        // This is reached for any other key, or when the window, decor view or dispatcher state is
        // missing, or when the up event was not tracked.
        return menuItemImpl.performShortcut(keyCode, event, 0);
    }

    @Override
    public final boolean onOpenSubMenu(MenuItemImpl subMenu) {
        return false;
    }
}
