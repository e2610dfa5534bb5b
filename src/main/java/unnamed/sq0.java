package unnamed;

/** Stand-in for Compose's EditCommand: applies itself to an editing buffer. */
public interface sq0 {
    void a(tq0 buffer);
}
