package unnamed;

/** Stand-in for Compose's Measurable: {@code w} measures with the packed constraints. */
public interface Measurable {
    Placeable measure(long constraints);
}
