package unnamed;

/** Stand-in: holds the composer's empty-slot marker, returned by rememberedValue for an unset slot. */
public abstract class Slots {
    public static final EmptySlot EMPTY = new EmptySlot();
}
