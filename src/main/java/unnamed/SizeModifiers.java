package unnamed;

/** Stand-in for Compose's Modifier.size. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Context2 size(Context2 modifier, float size) {
        return (Context2) j23.f(modifier, size);
    }
}
