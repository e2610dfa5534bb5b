/*
 * Exercises ComposerImpl with real composables: remembered values, button presses, effect
 * lifetimes, and two content objects handed directly to setContent. Screens are checked through
 * the tree text that ComposeScreen.print renders. State changed through MutableState recomposes
 * the content before the next print. The effect test idles the main looper after each change so
 * that launched work runs.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@RunWith(RobolectricTestRunner.class)
public class ComposerTest {
    /**
     * Renders plain text with every styling argument left at its default.
     */
    private static void text(String s, ComposerImpl c) {
        TextKt.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
    }

    @Test
    public void rememberedValueSurvivesAndPressRecomposes() {
        MutableState count = new MutableState(0);
        List<Object> seen = new ArrayList<>();
        ComposerImpl composer = new ComposerImpl();
        composer.setContent((Function2) (comp, changed) -> {
            ComposerImpl c = (ComposerImpl) comp;
            Object kept = c.rememberedValue();
            // The first composition finds the empty marker and stores a new object, and later
            // compositions get that same object back.
            if (kept == ComposerCompanion.empty) {
                kept = new Object();
                c.updateRememberedValue(kept);
            }
            seen.add(kept);
            text("Count " + count.getValue(), c);
            ButtonKt.Button((Function0) () -> {
                count.setValue((Integer) count.getValue() + 1);
                return Unit.INSTANCE;
            }, ModifierCompanion.instance, true, (Function3) (row, c2, ch) -> {
                text("Add", (ComposerImpl) c2);
                return Unit.INSTANCE;
            }, c, 0);
            return Unit.INSTANCE;
        });
        assertEquals("Text \"Count 0\"\nButton\n  Text \"Add\"\n", ComposeScreen.print(composer));
        // Each press finds the button by its label text and runs its click handler, which
        // increments the count and triggers a recomposition.
        ComposeScreen.press(composer, "Add");
        ComposeScreen.press(composer, "Add");
        assertEquals("Text \"Count 2\"\nButton\n  Text \"Add\"\n", ComposeScreen.print(composer));
        // Entries 0 and 2 come from the first composition and from the one after the second press.
        assertSame(seen.get(0), seen.get(2));
    }

    @Test
    public void changedKeyRerunsEffectAndLeavingDisposesIt() {
        MutableState key = new MutableState("a");
        MutableState shown = new MutableState(true);
        List<String> log = new ArrayList<>();
        ComposerImpl composer = new ComposerImpl();
        composer.setContent((Function2) (comp, changed) -> {
            ComposerImpl c = (ComposerImpl) comp;
            Object k = key.getValue();
            if ((Boolean) shown.getValue()) {
                // The replace group wraps both effects, so hiding them removes the group and
                // disposes the effects with it.
                c.startReplaceGroup(1);
                EffectsKt.DisposableEffect(k, (Function1) scope -> {
                    log.add("start " + k);
                    return (DisposableEffectResult) () -> log.add("stop " + k);
                }, c);
                EffectsKt.LaunchedEffect((Function2) (scope, cont) -> log.add("launched " + k), c, k);
                c.end(false);
            }
            return Unit.INSTANCE;
        });
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        key.setValue("b");
        main.idle();
        shown.setValue(false);
        main.idle();
        // A new key disposes the old effect before starting the new one and relaunches the
        // launched effect; leaving the composition runs the last disposer.
        assertEquals(List.of("start a", "launched a", "stop a", "start b", "launched b", "stop b"), log);
    }

    @Test
    public void requestInvokerRecomposesItsDispatcher() {
        CacheStore store = new CacheStore("first");
        RequestInvoker invoker = new RequestInvoker();
        invoker.context = ModifierCompanion.instance;
        invoker.cacheStore = store;
        invoker.listener = (value, mode) -> {};
        invoker.mode = 3;
        ComposerImpl composer = new ComposerImpl();
        composer.setContent(invoker);
        assertEquals("Box\n  Text \"first\"\n", ComposeScreen.print(composer));
        // Changing the store's state recomposes the invoker's text with the new value.
        store.value.setValue("second");
        assertEquals("Box\n  Text \"second\"\n", ComposeScreen.print(composer));
    }

    @Test
    public void contentLambdaIsA56DpBox() {
        ContentLambda box = new ContentLambda();
        box.size = 120f;
        ComposerImpl composer = new ComposerImpl();
        composer.setContent(box);
        assertEquals("Box\n", ComposeScreen.print(composer));
        // The width comes from the size field, while the height is always 56.
        assertEquals("size(120.0, 56.0)", composer.rootNode.children.get(0).modifier.toString());
    }
}
