package unnamed;

/** Draws the visual effect of interactions (press ripples and the like). */
public interface Indication {
}
