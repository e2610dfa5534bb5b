package unnamed;

/** Marks a generated declaration that callers should not use directly. */
public @interface Deprecated {
}
