package unnamed;

/** A camera session's state: c() tells whether it is configured. */
public interface g03 {
    boolean c();
}
