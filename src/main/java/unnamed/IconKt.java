package unnamed;

import kotlin.Unit;

/** Stand-in for Material3's Icon: emits an Icon node with its vector and content description. */
public abstract class IconKt {
    public static void a(ImageVector icon, String contentDescription, Modifier modifier, long tint, ComposerImpl composer, int changed,
            int defaults) {
        composer.W(-126890956);
        boolean parametersChanged = composer.h(icon) | composer.f(contentDescription) | composer.f(modifier)
                | composer.f(tint);
        if (composer.N(changed & 1, parametersChanged)) {
            UiNode node = ComposeNodes.node(composer, "Icon");
            node.text = null;
            node.label = icon.name;
            node.description = contentDescription;
            node.modifier = modifier;
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            scope.d = (c, ignored) -> {
                a(icon, contentDescription, modifier, tint, (ComposerImpl) c, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
