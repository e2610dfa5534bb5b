/*
 * One shared registry whose find asks QuirkFinder's current set for the quirk of a given class.
 */
package unnamed;

/** The device's quirks, looked up by class (the quirks QuirkFinder holds). */
public final class DeviceQuirks {
    public static final DeviceQuirks registry = new DeviceQuirks();

    private DeviceQuirks() {
    }

    /** The quirk of that class, or null when this device has none. */
    public Object find(Class<?> type) {
        return QuirkFinder.get().get(type);
    }
}
