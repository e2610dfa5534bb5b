package unnamed;

/** Null checks. */
public final class lv1 {
    private lv1() {
    }

    public static Object h(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
