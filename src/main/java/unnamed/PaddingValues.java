package unnamed;

/** Stand-in for Compose's PaddingValues: bottom (a), left (b), right (c) and top (d) in dp. */
public interface PaddingValues {
    float a();

    float b(LayoutDirection layoutDirection);

    float c(LayoutDirection layoutDirection);

    float d();
}
