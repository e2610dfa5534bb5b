/*
 * A single callback; the meaning of the mode byte isn't defined here.
 */
package unnamed;

/** Stand-in: told each time a Dispatcher composes, with the store's value and its mode. */
public interface Listener {
    void onDispatch(Object value, byte mode);
}
