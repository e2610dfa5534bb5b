package unnamed;

/**
 * Stand-in for Compose's MutableInteractionSource: the interactions shared by the elements
 * that show them.
 */
public class Bounds {
}
