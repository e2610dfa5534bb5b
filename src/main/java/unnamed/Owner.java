package unnamed;

/** Stand-in: the owner a SuspendHolder node is attached for. */
public final class Owner {
}
