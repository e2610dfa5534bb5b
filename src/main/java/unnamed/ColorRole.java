package unnamed;

/** Stand-in for Material3's ColorSchemeKeyTokens (the roles the token holders name). */
public enum ColorRole {
    OnSecondaryContainer,
    OnSurfaceVariant,
    PrimaryContainer,
    Secondary,
    SecondaryContainer,
    SurfaceContainer
}
