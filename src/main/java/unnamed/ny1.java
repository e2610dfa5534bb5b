package unnamed;

/** Stand-in for Compose's Measurable: {@code w} measures with the packed constraints. */
public interface ny1 {
    dg2 w(long constraints);
}
