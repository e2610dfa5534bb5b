package unnamed;

/** Stand-in: Updater.set, the update hook, and Spacer. */
public abstract class l02 {
    /** Updater.set: applies the setter to the current node when inserting or the value changed. */
    public static void r(w90 setter, w51 composer, Object value) {
        if (composer.S || !java.util.Objects.equals(composer.K(), value)) {
            composer.f0(value);
            setter.set(composer.currentNode(), value);
        }
    }

    /** The node-update hook that takes no value: nothing to do for the stand-in's nodes. */
    public static void n(w51 composer) {
    }

    /** Spacer(modifier). */
    public static void a(w51 composer, j12 modifier) {
        UiNode node = node(composer, "Spacer");
        node.modifier = modifier;
        composer.p(true);
    }

    /** Opens a node group and creates (when inserting) or reuses its node; close with p(true). */
    static UiNode node(w51 composer, String kind) {
        composer.Y();
        if (composer.S) {
            composer.k(() -> new UiNode(kind));
        } else {
            composer.i0();
        }
        return composer.currentNode();
    }
}
