/*
 * Holds a clickable's indication, enabled flag, role and click callback as public fields that
 * callers set directly.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's composed clickable: built at composition, it makes its own
 * interaction source, so that a plain Indication can be drawn for it.
 */
public final class ComposedClickable implements Modifier {
    public Indication indication;
    public boolean enabled;
    public Role role;
    public Function0 onClick;
}
