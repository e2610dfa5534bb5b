package unnamed;

/** A support-library menu item: an android.view.MenuItem. */
public interface SupportMenuItem extends android.view.MenuItem {
}
