/*
 * Names colour roles as enum constants; nothing here maps them to colours.
 */
package unnamed;

/** Stand-in for Material3's ColorSchemeKeyTokens (the roles the token holders name). */
public enum ColorSchemeKeyTokens {
    OnSecondaryContainer,
    OnSurfaceVariant,
    PrimaryContainer,
    Secondary,
    SecondaryContainer,
    SurfaceContainer
}
