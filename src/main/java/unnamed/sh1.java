package unnamed;

/** Kotlin's IntRange. */
public final class sh1 extends qh1 {
    public sh1(int first, int last) {
        super(first, last);
    }
}
