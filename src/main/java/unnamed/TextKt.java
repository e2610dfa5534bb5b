package unnamed;

import kotlin.Unit;

/** Stand-in for Material3's Text: emits a Text node holding its string. */
public abstract class TextKt {
    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, ComposerImpl composer, int changed, int changed1, int defaults) {
        composer.W(-2055108902);
        boolean parametersChanged = composer.f(text) | composer.f(modifier) | composer.f(color) | composer.f(style);
        if (composer.N(changed & 1, parametersChanged)) {
            UiNode node = ComposeNodes.node(composer, "Text");
            node.text = text;
            node.modifier = modifier;
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            scope.d = (c, ignored) -> {
                b(text, modifier, color, fontSize, fontStyle, letterSpacing, textDecoration, lineHeight, overflow,
                        softWrap, maxLines, minLines, style, (ComposerImpl) c, changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
