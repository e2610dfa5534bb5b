package unnamed;

/** Stand-in for Compose's PaddingValues: bottom (a), left (b), right (c) and top (d) in dp. */
public interface bd2 {
    float a();

    float b(ln1 layoutDirection);

    float c(ln1 layoutDirection);

    float d();
}
