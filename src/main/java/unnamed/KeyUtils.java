package unnamed;

/** Stand-in: the composable singleton ContentLambda's box holds: content that emits nothing. */
public abstract class KeyUtils {
    public static final ContentFunction content = (composer, changed) -> im3.a;
}
