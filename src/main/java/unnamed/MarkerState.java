/*
 * Modifier element describing a scrollable node: capture builds a new ScrollableNode from the five
 * fields, and restore pushes the same values into an existing node. equals and hashCode cover all
 * five fields, so an unchanged element compares equal to the previous one.
 */
package unnamed;

final class MarkerState extends ModifierNodeElement {

  public ScrollableState source;

  public Orientation anchor;

  public boolean enabled;

  public boolean active;

  public MutableInteractionSource bounds;

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof MarkerState) {
        MarkerState other = (MarkerState) o;
        if (ChatUiUtils.areEqualNullable(this.source, other.source) && this.anchor == other.anchor
          && this.enabled == other.enabled
          && this.active == other.active
          && ChatUiUtils.areEqualNullable(this.bounds, other.bounds)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final Node capture() {
    return new ScrollableNode(null, null, null, bounds, anchor, source, enabled,
      active);
  }

  @Override
  public final void restore(Node state) {
    ScrollableNode snapshot = (ScrollableNode) state;
    // The argument list matches capture exactly, so an updated node ends in the same state as a
    // freshly built one.
    snapshot.update(null, null, null, bounds, anchor, source, enabled,
      active);
  }

  @Override
  public final int hashCode() {
    return (HashUtil.addBoolean(HashUtil.addBoolean(((anchor != null ? anchor.hashCode() : 0) + ((source != null ? source.hashCode() : 0) * 31)) * 961, 31, enabled), 961, active) + (bounds != null ? bounds.hashCode() : 0)) * 31;
  }

  public MarkerState() {}
}
