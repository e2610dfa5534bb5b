package unnamed;

/** Stand-in for kotlin.Unit as the compiled composables return it. */
public final class im3 {
    public static final im3 a = new im3();

    private im3() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
