/*
 * Composes a TextField node inside a restart group. It compares each argument with the last
 * composition, and composer.shouldExecute decides, from that result and the low bit of changed,
 * whether to build a fresh node or skip the group. The stored restart lambda reruns the whole call
 * with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Stand-in for Material3's TextField (not in the first commit, for new screens): a TextField
 * node with its value and label; typing calls onValueChange with the new text.
 */
public abstract class TextFieldKt {
    public static void TextField(String value, Function1 onValueChange, Modifier modifier, String label, ComposerImpl composer,
            int changed) {
        composer.startRestartGroup(-1268410564);
        // Uses | rather than ||, so every changed call runs even after an earlier one has returned
        // true.
        boolean parametersChanged = composer.changed(value) | composer.changedInstance(onValueChange) | composer.changed(modifier)
                | composer.changed(label);
        if (composer.shouldExecute(changed & 1, parametersChanged)) {
            UiNode node = ComposeNodes.node(composer, "TextField");
            node.text = value;
            node.label = label;
            node.onValueChange = onValueChange;
            node.modifier = modifier;
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restart = (c, ignored) -> {
                // Sets the same low bit that shouldExecute receives through changed & 1.
                TextField(value, onValueChange, modifier, label, (ComposerImpl) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
