package unnamed;

/** A value provider's registration in a du2 registry. */
public interface cu2 {
    void unregister();
}
