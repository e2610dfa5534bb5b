/*
 * Works on the UiNode tree that ComposerImpl rebuilds after each pass. print walks rootNode's
 * children depth first, skipping Spacers and expanding map sources. press and type search the tree
 * depth first for the first matching node and invoke its callback. The Activity overloads resolve
 * the composer set by ComponentActivityKt.setContent.
 */
package unnamed;

import android.app.Activity;

import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;

/**
 * The stand-in's one helper for the start command and tests: prints a composed screen as text
 * (one node a line, indented by depth), presses a button by its text or icon description, and
 * types into a text field by its label. Each first runs any recomposition a state write left
 * pending, and press/type run the recomposition they cause.
 */
public abstract class ComposeScreen {
    public static String print(Activity activity) {
        return print(require(activity));
    }

    public static String print(ComposerImpl composer) {
        settle(composer);
        StringBuilder sb = new StringBuilder();
        // The root node itself is not printed; its children start at depth 0.
        for (UiNode child : composer.rootNode.children) append(sb, child, 0);
        return sb.toString();
    }

    private static void append(StringBuilder sb, UiNode node, int depth) {
        // A Spacer's children are skipped along with it.
        if ("Spacer".equals(node.kind)) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(node).append('\n');
        // The style is null before it loads, and appendMap then prints nothing.
        if (node.view instanceof MapView) appendMap(sb, ((MapView) node.view).map.getStyle(), depth + 1);
        for (UiNode child : node.children) append(sb, child, depth + 1);
    }

    /** A map's sources once its style is loaded, each with its features' labels and coordinates (lat, lng). */
    private static void appendMap(StringBuilder sb, Style style, int depth) {
        if (style == null) return;
        String indent = "  ".repeat(depth);
        for (Source source : style.getSources()) {
            sb.append(indent).append("Source \"").append(source.getId()).append("\"\n");
            // Every source is cast to GeoJsonSource and every geometry to Point, so any other type
            // throws ClassCastException. A null filter asks for all features.
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                Point point = (Point) feature.geometry();
                sb.append(indent).append("  Point");
                // The label is quoted only when present, and latitude comes first, e.g. Point "A"
                // 52.5, 13.4.
                if (feature.hasProperty("label")) sb.append(" \"").append(feature.getStringProperty("label")).append('"');
                sb.append(' ').append(point.latitude()).append(", ").append(point.longitude()).append('\n');
            }
        }
    }

    public static void press(Activity activity, String text) {
        press(require(activity), text);
    }

    /** Clicks the first enabled clickable node whose text or icon description is {@code text}. */
    public static void press(ComposerImpl composer, String text) {
        settle(composer);
        UiNode button = find(composer.rootNode, text, true);
        if (button == null) {
            // The message carries the printed screen; print settles first, which does nothing when
            // nothing is pending.
            throw new IllegalArgumentException("No button \"" + text + "\" on screen:\n" + print(composer));
        }
        // find does not look at enabled, so only the first match by text or description is checked
        // here.
        if (!button.enabled) throw new IllegalStateException("Button \"" + text + "\" is disabled");
        button.onClick.invoke();
        settle(composer);
    }

    public static void type(Activity activity, String label, String text) {
        type(require(activity), label, text);
    }

    /** Sets the text of the text field with this label (or the first one, for a null label). */
    public static void type(ComposerImpl composer, String label, String text) {
        settle(composer);
        UiNode field = find(composer.rootNode, label, false);
        if (field == null) {
            throw new IllegalArgumentException("No text field \"" + label + "\" on screen:\n" + print(composer));
        }
        // The whole string goes to the callback in one call.
        field.onValueChange.invoke(text);
        settle(composer);
    }

    /** Runs the recompositions that state writes left pending. */
    public static void settle(ComposerImpl composer) {
        // The cap of 100 passes stops a composition that keeps invalidating itself; work may still
        // be pending after it.
        for (int i = 0; i < 100 && composer.hasPending(); i++) composer.recompose();
    }

    private static UiNode find(UiNode node, String text, boolean clickable) {
        // A node matches by its own text or by a description anywhere in its subtree. Parents are
        // tested before children, so an outer clickable wins, and text must be non-null.
        if (clickable && node.onClick != null && (text.equals(node.allText()) || hasDescription(node, text))) {
            return node;
        }
        // A null label takes the first node that has onValueChange.
        if (!clickable && node.onValueChange != null && (text == null || text.equals(node.label))) {
            return node;
        }
        for (UiNode child : node.children) {
            UiNode found = find(child, text, clickable);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean hasDescription(UiNode node, String text) {
        // Searches the whole subtree, so a button wrapping an icon matches the icon's description.
        if (text.equals(node.description)) return true;
        for (UiNode child : node.children) {
            if (hasDescription(child, text)) return true;
        }
        return false;
    }

    private static ComposerImpl require(Activity activity) {
        ComposerImpl composer = ComponentActivityKt.composerOf(activity);
        // Thrown when setContent never ran for this activity or the activity was destroyed.
        if (composer == null) throw new IllegalStateException("No content set for " + activity);
        return composer;
    }
}
