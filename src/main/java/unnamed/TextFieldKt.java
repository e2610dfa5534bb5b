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
        composer.W(-1268410564);
        boolean parametersChanged = composer.f(value) | composer.h(onValueChange) | composer.f(modifier)
                | composer.f(label);
        if (composer.N(changed & 1, parametersChanged)) {
            UiNode node = ComposeNodes.node(composer, "TextField");
            node.text = value;
            node.label = label;
            node.onValueChange = onValueChange;
            node.modifier = modifier;
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            scope.d = (c, ignored) -> {
                TextField(value, onValueChange, modifier, label, (ComposerImpl) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
