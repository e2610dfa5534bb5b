package unnamed;

/** A navigation input registered with an explicit priority (0 overlay, 1 default). */
public class PrioritizedInput extends NavigationInput {
}
