/*
 * Emits an Icon node labelled with the vector's name, inside a restart group that skips when icon,
 * description, modifier and tint are all unchanged; a restart runs the call again with bit 0 of
 * changed set.
 */
package unnamed;

import kotlin.Unit;

/** Stand-in for Material3's Icon: emits an Icon node with its vector and content description. */
public abstract class IconKt {
    public static void Icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, ComposerImpl composer, int changed,
            int defaults) {
        composer.startRestartGroup(-126890956);
        // tint only takes part in this change check; the node carries the name, the description
        // and the modifier.
        boolean parametersChanged = composer.changedInstance(icon) | composer.changed(contentDescription) | composer.changed(modifier)
                | composer.changed(tint);
        if (composer.shouldExecute(changed & 1, parametersChanged)) {
            UiNode node = ComposeNodes.node(composer, "Icon");
            node.text = null;
            // icon must not be null, because its name is read here.
            node.label = icon.name;
            node.description = contentDescription;
            node.modifier = modifier;
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restart = (c, ignored) -> {
                Icon(icon, contentDescription, modifier, tint, (ComposerImpl) c, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
