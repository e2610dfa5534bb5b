/*
 * A single callback that receives the undelivered events as a list of plain objects.
 */
package unnamed;

import java.util.List;

/** Receives the events a queue could not deliver. */
public interface UndeliveredCallback {
    void onUndelivered(List<Object> events);
}
