/*
 * Shared keys for a node's click and long-click actions, compared by identity because SemanticsKey
 * defines no equals.
 */
package unnamed;

public final class SemanticsActions {
    public static final SemanticsKey primaryAction = new SemanticsKey("OnClick");
    public static final SemanticsKey secondaryAction = new SemanticsKey("OnLongClick");

    private SemanticsActions() {
    }
}
