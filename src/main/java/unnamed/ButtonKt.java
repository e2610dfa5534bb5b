/*
 * Composes a clickable Button node inside a restart group. When an argument changed or the low
 * flag bit forces it, the code sets the node's click handler, enabled flag and modifier, then runs
 * the content with the shared row scope; otherwise it skips the group. The group's scope gets a
 * lambda that composes the button again with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Stand-in for Material3's Button (not in the first commit, for new screens): a clickable Button
 * node whose content is a RowScope lambda such as SetupStepContent's labels.
 */
public abstract class ButtonKt {
    /** The RowScope receiver handed to a button's content. */
    public static final Object ROW_SCOPE = new RowMeasurePolicy(null, null);

    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Function3 content, ComposerImpl composer,
            int changed) {
        composer.startRestartGroup(-1580254467);
        // The non-short-circuit | runs every changed call, even after one of them has already
        // reported a change.
        boolean parametersChanged = composer.changedInstance(onClick) | composer.changed(modifier) | composer.changed(enabled)
                | composer.changedInstance(content);
        if (composer.shouldExecute(changed & 1, parametersChanged)) {
            UiNode node = ComposeNodes.node(composer, "Button");
            node.onClick = onClick;
            node.enabled = enabled;
            node.modifier = modifier;
            content.invoke(ROW_SCOPE, composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restart = (c, ignored) -> {
                // ORs 1 into the flags, so the rerun passes a set low bit to shouldExecute.
                Button(onClick, modifier, enabled, content, (ComposerImpl) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
