package unnamed;

/** The restart lambda of CallScreenKt.CallActionButton: composes the button again with its arguments. */
public final class CallActionButtonRestarter implements t41 {
    public ImageVector U;
    public String V;
    public Color W;
    public byte X;
    public boolean Y;
    public d41 Z;
    public short a0;
    public byte b0;

    @Override
    public Object invoke(Object composer, Object changed) {
        CallScreenKt.CallActionButton(U, V, W, X, Y, Z, (ComposerImpl) composer, a0 | 1, b0);
        return im3.a;
    }
}
