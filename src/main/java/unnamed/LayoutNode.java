/*
 * A bare holder; interopHost starts null and is written from outside.
 */
package unnamed;

/** The layout node a modifier node is attached to; interopHost is set when it shows an Android View. */
public final class LayoutNode {
    public InteropHost interopHost;
}
