package unnamed;

/** Stand-in: Density under the name WindowInsets' members take it by. */
public interface Measurer extends DensityScale {
}
