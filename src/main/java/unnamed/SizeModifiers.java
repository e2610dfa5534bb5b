package unnamed;

/** Stand-in for Compose's Modifier.size. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Context2 size(Context2 modifier, float size) {
        return j23.f((j12) modifier, size);
    }
}
