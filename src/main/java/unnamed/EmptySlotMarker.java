/*
 * Only overrides toString, so the marker prints as Empty.
 */
package unnamed;

/** Stand-in: the type of the composer's empty-slot marker (Composer.Empty). */
public class EmptySlotMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
