package unnamed;

/** Compose's State: a value read by getValue. */
public interface pk0 {
    Object getValue();
}
