package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The call button's content (kind 0): its icon, described by the button's label, at 45 % of its size. */
public final class CallButtonIconContent implements Function2 {
    final byte kind;
    public int V;
    public ImageVector W;
    public String X;

    public CallButtonIconContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        if (c.shouldExecute((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            IconKt.a(W, X, SizeModifierKt.f(ModifierCompanion.a, V * 0.45F), Color.h, c, 0, 8);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
