package unnamed;

/** Stand-in: Composer.Empty under its shortened name, the same object as Slots.EMPTY. */
public abstract class ra0 {
    public static final y2 a = Slots.EMPTY;
}
