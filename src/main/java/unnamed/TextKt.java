/*
 * Composes a Text node like TextField does. Only text, modifier, color and style are compared, and
 * only text and modifier are stored on the node.
 */
package unnamed;

import kotlin.Unit;

/** Stand-in for Material3's Text: emits a Text node holding its string. */
public abstract class TextKt {
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, ComposerImpl composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-2055108902);
        // Every changed call runs because | does not short-circuit. fontSize, overflow, maxLines
        // and the other arguments never trigger re-execution.
        boolean parametersChanged = composer.changed(text) | composer.changed(modifier) | composer.changed(color) | composer.changed(style);
        if (composer.shouldExecute(changed & 1, parametersChanged)) {
            UiNode node = ComposeNodes.node(composer, "Text");
            node.text = text;
            node.modifier = modifier;
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restart = (c, ignored) -> {
                Text(text, modifier, color, fontSize, fontStyle, letterSpacing, textDecoration, lineHeight, overflow,
                        softWrap, maxLines, minLines, style, (ComposerImpl) c, changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
