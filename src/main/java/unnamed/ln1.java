package unnamed;

/** Stand-in for Compose's LayoutDirection. */
public enum ln1 implements Direction {
    Ltr,
    Rtl
}
