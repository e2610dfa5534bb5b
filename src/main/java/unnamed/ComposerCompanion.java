package unnamed;

/** Stand-in: Composer.Empty under its shortened name, the same object as Slots.EMPTY. */
public abstract class ComposerCompanion {
    public static final EmptySlotMarker empty = Slots.EMPTY;
}
