package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart lambda of CallScreenKt.CallActionButton: composes the button again with its arguments. */
public final class CallActionButtonRestarter implements Function2 {
    public ImageVector U;
    public String V;
    public Color W;
    public byte X;
    public boolean Y;
    public Function0 Z;
    public short a0;
    public byte b0;

    @Override
    public Object invoke(Object composer, Object changed) {
        CallScreenKt.CallActionButton(U, V, W, X, Y, Z, (ComposerImpl) composer, a0 | 1, b0);
        return Unit.INSTANCE;
    }
}
