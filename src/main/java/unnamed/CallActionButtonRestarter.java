/*
 * Composes CallScreenKt.CallActionButton again, using the arguments stored in its fields; the
 * caller fills these before the lambda runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart lambda of CallScreenKt.CallActionButton: composes the button again with its arguments. */
public final class CallActionButtonRestarter implements Function2 {
    public ImageVector icon;
    public String label;
    public Color tint;
    public byte iconSize;
    public boolean enabled;
    public Function0 onClick;
    public short changed;
    public byte defaults;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Uses the stored flags with bit 1 set; the changed argument passed in is ignored.
        CallScreenKt.CallActionButton(icon, label, tint, iconSize, enabled, onClick, (ComposerImpl) composer, this.changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
