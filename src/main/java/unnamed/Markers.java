/*
 * One sentinel object, compared by identity, whose toString returns PENDING.
 */
package unnamed;

/** Stand-in: the traverse key constant of SuspendHolder nodes. */
public abstract class Markers {
    public static final Object PENDING = new Object() {
        @Override
        public String toString() {
            return "PENDING";
        }
    };
}
