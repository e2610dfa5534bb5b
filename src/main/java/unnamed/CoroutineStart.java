/*
 * Holds flags and two callbacks for a modifier element as mutable fields; nothing here reads or
 * calls them. It is a separate type from kotlinx's CoroutineStart.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A modifier element running onStart when it starts and onComplete when it completes, while enabled. */
public final class CoroutineStart implements Modifier {
    public boolean active;
    public boolean consume;
    public boolean enabled;
    public Function0 onStart;
    public Function0 onComplete;
}
