package unnamed;

/** Listens to a shared-element transition; the base one does nothing. */
public class SharedElementCallback {
}
