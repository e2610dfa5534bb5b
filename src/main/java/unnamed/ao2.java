package unnamed;

/** Kotlin's Ref.BooleanRef: U is the element. */
public final class ao2 {
    public boolean U;
}
