package unnamed;

/** Stand-in for Compose's Indication: draws the effect of interactions (press ripples). */
public interface Indication {
}
