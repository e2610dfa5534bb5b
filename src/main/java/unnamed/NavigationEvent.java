/*
 * Carries one back gesture's touch point, progress and starting edge in mutable fields.
 */
package unnamed;

/** A back-navigation gesture event: touch position, progress and the edge it started from. */
public final class NavigationEvent {
    public float touchX;
    public float touchY;
    public float progress;
    public int swipeEdge;
}
