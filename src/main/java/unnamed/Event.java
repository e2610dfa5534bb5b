/*
 * Wraps one value, fixed at construction, for a Grouping.
 */
package unnamed;

/** A value a Grouping takes in. */
public final class Event {
    public final Object value;

    public Event(Object value) {
        this.value = value;
    }
}
