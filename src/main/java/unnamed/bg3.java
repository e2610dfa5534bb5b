package unnamed;

/** Stand-in for Material3's Text: emits a Text node holding its string. */
public abstract class bg3 {
    public static void b(String text, j12 modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, w51 composer, int changed, int changed1, int defaults) {
        composer.W(-2055108902);
        boolean parametersChanged = composer.f(text) | composer.f(modifier) | composer.f(color) | composer.f(style);
        if (composer.N(changed & 1, parametersChanged)) {
            UiNode node = l02.node(composer, "Text");
            node.text = text;
            node.modifier = modifier;
            composer.p(true);
        } else {
            composer.Q();
        }
        hn2 scope = composer.r();
        if (scope != null) {
            scope.d = (c, ignored) -> {
                b(text, modifier, color, fontSize, fontStyle, letterSpacing, textDecoration, lineHeight, overflow,
                        softWrap, maxLines, minLines, style, (w51) c, changed | 1, changed1, defaults);
                return im3.a;
            };
        }
    }
}
