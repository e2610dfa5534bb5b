/*
 * Holds the single marker returned for an unset slot; callers compare against it by identity.
 */
package unnamed;

/** Stand-in: Composer.Empty, the composer's empty-slot marker, returned by rememberedValue for an unset slot. */
public abstract class ComposerCompanion {
    public static final EmptySlotMarker empty = new EmptySlotMarker();
}
