/*
 * Marks whether one pointer's change has been used; consume only sets the flag, and nothing in
 * this class clears it.
 */
package unnamed;

/** One pointer's change in a pointer event; consumed once a handler has used it. */
public final class PointerInputChange {
    public boolean consumed;

    public boolean wasConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
