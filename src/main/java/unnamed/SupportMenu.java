package unnamed;

/** A support-library menu: an android.view.Menu. */
public interface SupportMenu extends android.view.Menu {
}
