/*
 * Shape token names; only the fully rounded corner token is defined.
 */
package unnamed;

/** Stand-in for Material3's ShapeKeyTokens. */
public enum ShapeKeyTokens {
    CornerFull
}
