/*
 * A single close method, so a lambda can implement it.
 */
package unnamed;

/** The session that waits on a floating action mode; closed when the mode cannot start. */
public interface ActionModeSession {
    void close();
}
