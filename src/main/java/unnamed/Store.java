package unnamed;

/** The owner of a frame-rate check; the check reads nothing from it. */
public final class Store {
}
