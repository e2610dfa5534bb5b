/*
 * Draws the call button's icon at 45 % of the button's size, or skips its group when shouldExecute
 * returns false; kind is stored, but invoke never tests it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The call button's content (kind 0): its icon, described by the button's label, at 45 % of its size. */
public final class CallButtonIconContent implements Function2 {
    final byte kind;
    public int size;
    public ImageVector icon;
    public String label;

    public CallButtonIconContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        if (c.shouldExecute((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            // For a size of 64, the icon is 28.8 on a side.
            IconKt.Icon(icon, label, SizeKt.size(ModifierCompanion.instance, size * 0.45F), Color.unspecified, c, 0, 8);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
