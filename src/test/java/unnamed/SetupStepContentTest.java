package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupStepContentTest {
    private static final uy1 DENSITY_ONE = () -> 1.0f;
    /** Measures to the largest size the constraints allow. */
    private static final ny1 FILL = c -> new dg2(nc0.maxWidth(c), nc0.maxHeight(c));

    private static String compose(int kind, Object first) {
        w51 composer = new w51();
        composer.setContent((ComposableFunction) (c, changed) ->
                new SetupStepContent((byte) kind).b(first, c, 0));
        return ComposeScreen.print(composer);
    }

    @Test
    public void labelsComposeTheirText() {
        List<String> texts = new ArrayList<>();
        for (int kind : new int[] {4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
                27, 28, 29, -1}) {
            String screen = compose(kind, null);
            texts.add(screen.substring("Text \"".length(), screen.length() - 2));
        }
        assertEquals(List.of("Unlock", "Use fingerprint", "Use PIN", "Install", "Allow camera", "Start", "Close",
                "Later", "Sign out", "Cancel", "Close", "Allow location", "Open location settings",
                "Didn't open? Go to App info → Permissions → Location", "Allow background activity", "Open App info",
                "Open Device care → Battery", "Open \"Background sync\" settings", "Next", "Enable fingerprint",
                "Add a fingerprint", "Finish", "Skip, use PIN only", "Allow microphone", "Allow full-screen calls",
                "Allow full-screen calls"), texts);
    }

    @Test
    public void labelSkipsWhenNothingChanged() {
        for (int flags : new int[] {16, 0}) {
            MutableState kind = new MutableState(4);
            w51 composer = new w51();
            composer.setContent((ComposableFunction) (comp, changed) -> {
                w51 c = (w51) comp;
                int k = (Integer) kind.getValue();
                c.W(7);
                new SetupStepContent((byte) k).b(null, c, k == 4 ? 0 : flags);
                c.r();
                return im3.a;
            });
            kind.setValue(7);
            // Unchanged flags (16) keep the composed "Unlock"; changed ones (0) compose "Use PIN".
            assertEquals(flags == 16 ? "Text \"Unlock\"\n" : "Text \"Use PIN\"\n", ComposeScreen.print(composer));
        }
    }

    @Test
    public void fingerprintUnlockAvatarAndLayouts() {
        assertEquals("Icon Filled.Fingerprint\nText \"Unlock\"\n", compose(6, null));
        ae1 icon = ms2.m;
        assertNotNull(icon);
        assertEquals(5, icon.paths.get(0).stream().filter("Z"::equals).count());
        compose(6, null);
        assertSame(icon, ms2.m);

        w51 composer = new w51();
        composer.setContent((ComposableFunction) (c, changed) ->
                new SetupStepContent((byte) 0).b(new id0(j70.b), c, 0));
        UiNode box = composer.rootNode.children.get(0);
        assertEquals("Box", box.name());
        assertTrue(box.modifier.toString(), box.modifier.toString().contains("background(ff00000000000000"));

        long constraints = nc0.pack(0, 100, 0, 50);
        MeasureResult wide = (MeasureResult) new SetupStepContent((byte) 1).b(DENSITY_ONE, FILL, new nc0(constraints));
        wide.placeChildren();
        dg2 placed = ((z1) wide.placement).V;
        assertEquals(List.of(100, 50, 120, -10, 0), List.of(wide.width, wide.height, placed.U, placed.placedX, placed.placedY));
        MeasureResult tall = (MeasureResult) new SetupStepContent((byte) 2).b(DENSITY_ONE, FILL, new nc0(constraints));
        tall.placeChildren();
        placed = ((z1) tall.placement).V;
        assertEquals(List.of(100, 50, 70, 0, -10), List.of(tall.width, tall.height, placed.V, placed.placedX, placed.placedY));
        MeasureResult same = (MeasureResult) new SetupStepContent((byte) 3).b(DENSITY_ONE, FILL, new nc0(constraints));
        same.placeChildren();
        assertEquals(List.of(100, 50), List.of(same.width, same.height));
    }
}
