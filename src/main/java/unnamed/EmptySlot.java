package unnamed;

/** Stand-in: the composer's empty-slot marker under its long name; the one instance is Slots.EMPTY. */
public final class EmptySlot extends EmptySlotMarker {
}
