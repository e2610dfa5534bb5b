/*
 * Mutable holder for a value, a list of waiters and a done flag.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingResult {
    public Object value;
    public ArrayList waiters;
    public boolean done;
}
