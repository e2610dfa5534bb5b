/*
 * Stateless singleton modifier element: equality is identity and the hash is constant, so the
 * single INSTANCE always matches itself.
 */
package unnamed;

final class EmptyState extends ModifierNodeElement {

  public static final EmptyState INSTANCE = new EmptyState();

  @Override
  public final boolean equals(Object o) {
    return o == this;
  }

  @Override
  public final void restore(Node saved) {
    SelectionState state = (SelectionState) saved;
  }

  @Override
  public final int hashCode() {
    return -1929324230;
  }

  public EmptyState() {}
}
