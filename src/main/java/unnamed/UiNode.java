/*
 * One node of the composed tree, with public fields that composables fill in and with children
 * kept in order. name picks the label that toString prints. allText walks the subtree depth first,
 * parent before children, and gathers the non-null texts.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose's LayoutNode: one node of the composed screen. A layout's kind comes from
 * its measure policy (Box, Row, Column); Text keeps its string, Icon its description, a button its
 * onClick, a text field its value and onValueChange, an AndroidView its View, an Image its size.
 */
public final class UiNode {
    public String kind;
    /**
     * For a Layout node, name prints this object's toString, for example Row.
     */
    public Object policy;
    public Modifier modifier;
    public Object locals;
    public int keyHash;
    public String text;
    public String description;
    public String label;
    public Function0 onClick;
    public Function1 onValueChange;
    /**
     * Affects only toString, and only on a node that also has onClick.
     */
    public boolean enabled = true;
    public View view;
    /** The node's modifier chain; {@code nodes.e} is its outermost coordinator once laid out. */
    public final NodeChain nodes = new NodeChain();
    /** How often the node's layer was invalidated. */
    public int layerInvalidations;
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String kind) {
        this.kind = kind;
    }

    /** invalidateLayer. */
    public void invalidateLayer() {
        // Only counts the call.
        layerInvalidations++;
    }

    public String name() {
        // A Layout without a policy, or any other kind, prints kind itself.
        return "Layout".equals(kind) && policy != null ? policy.toString() : kind;
    }

    /** The texts of this node and its descendants, in order, joined with spaces. */
    public String allText() {
        StringBuilder sb = new StringBuilder();
        collectText(sb);
        // Every text is followed by a space, and trim drops the last one. A node "A" with children
        // "B" and a null text gives "A B".
        return sb.toString().trim();
    }

    private void collectText(StringBuilder sb) {
        if (text != null) sb.append(text).append(' ');
        for (UiNode child : children) child.collectText(sb);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name());
        if (text != null) sb.append(" \"").append(text).append('"');
        if (label != null) {
            // Icons and Images print their label bare, others as label="…". For example, Icon with
            // label x prints Icon x, and a TextField prints TextField label="Name".
            if ("Icon".equals(kind) || "Image".equals(kind)) sb.append(' ').append(label);
            else sb.append(" label=\"").append(label).append('"');
        }
        if (description != null) sb.append(" [").append(description).append(']');
        // A button shows (disabled) only when it has onClick and enabled is false.
        if (onClick != null && !enabled) sb.append(" (disabled)");
        return sb.toString();
    }
}
