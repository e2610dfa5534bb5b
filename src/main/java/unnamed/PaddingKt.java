/*
 * Gives Compose helpers as static functions: materialize, collectAsState, the padding modifiers
 * and list builders. collectAsState keeps a state and a collecting effect in two consecutive
 * remembered slots of the composer, so its two rememberedValue reads rely on their order. Every
 * padding overload ends in a ModifierElement named "padding" whose four sides are appended through
 * then. The overloads with a defaults bitmask zero the sides whose bit is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/** Stand-in: materialize, collectAsState, the padding modifiers and Kotlin's list builders. */
public abstract class PaddingKt {
    /** materialize: modifiers are plain values, so the modifier itself. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }

    /**
     * collectAsState: a state seeded with the flow's value, updated on the main looper by a
     * launched effect that collects the flow while this call stays in the composition.
     */
    public static State collectAsState(StateFlow flow, ComposerImpl composer) {
        Object stored = composer.rememberedValue();
        // The state is seeded from the flow's value only on first composition; a later, different
        // flow leaves the old value in place until that flow emits.
        if (stored == ComposerCompanion.empty) {
            stored = new MutableState(flow.getValue());
            composer.updateRememberedValue(stored);
        }
        MutableState state = (MutableState) stored;
        boolean changed = composer.changedInstance(flow);
        Object task = composer.rememberedValue();
        // A new effect is remembered only when the flow instance changes or none exists yet, so
        // the same flow does not start a second collection.
        if (changed || task == ComposerCompanion.empty) {
            Function2 onValue = new Function2() {
                @Override
                public Object invoke(Object value, Object continuation) {
                    state.setValue(value);
                    return Unit.INSTANCE;
                }
            };
            Function2 collect = new Function2() {
                @Override
                public Object invoke(Object scope, Object continuation) {
                    FlowKt.launchIn(FlowKt.onEach(flow, onValue), (CoroutineScope) scope);
                    return Unit.INSTANCE;
                }
            };
            // The effect launches onEach(flow, setValue) in the scope it is given, writing each
            // emission into the state.
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.effectContext, collect));
        }
        return state;
    }

    /** padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        return modifier.then(new ModifierElement("padding", all, all, all, all));
    }

    /** padding(horizontal, vertical). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new ModifierElement("padding", horizontal, vertical, horizontal, vertical));
    }

    /** padding(horizontal, vertical) with defaults: bit 0 leaves horizontal 0, bit 1 vertical. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        // Example: defaults 1 with horizontal 8 and vertical 4 gives the sides (0, 4, 0, 4).
        return padding(modifier, (defaults & 1) != 0 ? 0.0F : horizontal, (defaults & 2) != 0 ? 0.0F : vertical);
    }

    /** padding(start, top, end, bottom) with defaults: bits 0 to 3 leave that side 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        // Bit 0 is start, bit 1 top, bit 2 end and bit 3 bottom; for example, defaults 10 zeroes
        // top and bottom.
        return modifier.then(new ModifierElement("padding", (defaults & 1) != 0 ? 0.0F : start,
                (defaults & 2) != 0 ? 0.0F : top, (defaults & 4) != 0 ? 0.0F : end, (defaults & 8) != 0 ? 0.0F : bottom));
    }

    /** listOf(element). */
    public static java.util.List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** buildList's builder. */
    public static ListBuilder createListBuilder() {
        return new ListBuilder();
    }

    /** The built list of a builder. */
    public static java.util.List build(ListBuilder builder) {
        // Returns a read-only view over the builder, so later changes to the builder show through.
        return java.util.Collections.unmodifiableList(builder);
    }

    /** listOf(elements). */
    public static java.util.List asList(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }
}
