package unnamed;

/** Stand-in for Material3's Icon: emits an Icon node with its vector and content description. */
public abstract class rc1 {
    public static void a(ae1 icon, String contentDescription, j12 modifier, long tint, w51 composer, int changed,
            int defaults) {
        composer.W(-126890956);
        boolean parametersChanged = composer.h(icon) | composer.f(contentDescription) | composer.f(modifier)
                | composer.f(tint);
        if (composer.N(changed & 1, parametersChanged)) {
            UiNode node = l02.node(composer, "Icon");
            node.text = null;
            node.label = icon.name;
            node.description = contentDescription;
            node.modifier = modifier;
            composer.p(true);
        } else {
            composer.Q();
        }
        hn2 scope = composer.r();
        if (scope != null) {
            scope.d = (c, ignored) -> {
                a(icon, contentDescription, modifier, tint, (w51) c, changed | 1, defaults);
                return im3.a;
            };
        }
    }
}
