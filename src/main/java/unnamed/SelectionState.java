package unnamed;

/** Stand-in: the node of the selection-container element (EmptyState). */
public final class SelectionState extends Node {
}
