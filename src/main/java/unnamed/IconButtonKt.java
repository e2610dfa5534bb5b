/*
 * Emits a Button node inside a restart group, skips it when nothing has changed, and registers a
 * restart that runs the same call again; roundToIntRect rounds a float rectangle to whole pixels.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in for Material3's FilledIconButton: a clickable Button node around its content. */
public abstract class IconButtonKt {
    /**
     * FilledIconButton(onClick, modifier, ?, shape, colors, content). The third argument is a
     * constant false in every call; the stand-in keeps the button enabled whatever it is.
     */
    public static void FilledIconButton(Function0 onClick, Modifier modifier, boolean unused, Object shape, Object colors, Function2 content,
            ComposerImpl composer, int changed) {
        composer.startRestartGroup(1487353062);
        // Uses non-short-circuit | so every changed check runs on each pass and the composer sees
        // the same sequence of calls.
        boolean parametersChanged = composer.changedInstance(onClick) | composer.changed(modifier) | composer.changed(shape)
                | composer.changed(colors) | composer.changedInstance(content);
        if (composer.shouldExecute(changed & 1, parametersChanged)) {
            UiNode node = ComposeNodes.node(composer, "Button");
            node.onClick = onClick;
            node.modifier = modifier;
            // Content runs before end(true), so whatever it emits nests inside the Button node.
            content.invoke(composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restart = (c, ignored) -> {
                // Called again with bit 0 of changed set, so the first argument to shouldExecute
                // is 1 on a restart.
                FilledIconButton(onClick, modifier, unused, shape, colors, content, (ComposerImpl) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** roundToIntRect. */
    public static IntRect roundToIntRect(Rect rect) {
        // Math.round rounds halves up: a left edge of 1.5 gives 2, and -1.5 gives -1.
        return new IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
