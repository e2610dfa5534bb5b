/*
 * callback is public and mutable, and null until assigned.
 */
package unnamed;

/** Holds the callback that one list request's outcome goes to (TaggedRunnable case 0). */
public class ListResultHolder {
    public ListCallback callback;
}
