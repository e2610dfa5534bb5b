package unnamed;

/** Marks a declaration that is hidden from source callers. */
public @interface HiddenDeclaration {
}
