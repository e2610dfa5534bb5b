/*
 * A single release method for anything that holds a resource.
 */
package unnamed;

/** Something held until released. */
public interface Resource {
    void release();
}
