package unnamed;

/** Stand-in: LayoutDirection under its long name; its values are ln1's. */
public interface Direction {
}
