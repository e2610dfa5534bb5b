package unnamed;

/** A source of interactions (presses, hovers, focus) shared by the elements that show them. */
public class Bounds {
}
