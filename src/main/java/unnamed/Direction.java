package unnamed;

/** Stand-in: LayoutDirection under its long name; its values are LayoutDirection's. */
public interface Direction {
}
