/*
 * Robolectric tests of SetupStepContent, whose byte kind picks what invoke does: kinds 1 to 3
 * measure and place one child, kind 0 composes an avatar Box, and the other kinds compose a text
 * label or an icon. Compositions run through ComposerImpl and are read back as text with
 * ComposeScreen.print. Layouts are checked by capturing the single Placeable that the fake
 * measurable creates.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class SetupStepContentTest {
    /**
     * Density 1 makes dp and px equal, so every size below compares as plain pixels.
     */
    private static final MeasureScope DENSITY_ONE = () -> 1.0f;

    /** Lays out case {@code kind} in 100x50: its size, then the child's size and place. */
    private static List<Integer> layout(int kind) {
        Placeable[] child = new Placeable[1];
        // The child always takes the maximum of the constraints it gets, so its size shows which
        // constraints the policy passed down.
        Measurable fill = c -> child[0] = new Placeable(Constraints.maxWidth(c), Constraints.maxHeight(c));
        MeasureResult r = (MeasureResult) new SetupStepContent((byte) kind).invoke(DENSITY_ONE, fill, new Constraints(Constraints.pack(0, 100, 0, 50)));
        r.placeChildren();
        return List.of(r.width, r.height, child[0].width, child[0].height, child[0].placedX, child[0].placedY);
    }

    private static ComposerImpl compose(int kind, Object first) {
        ComposerImpl composer = new ComposerImpl();
        composer.setContent((Function2) (c, changed) -> new SetupStepContent((byte) kind).invoke(first, c, 0));
        return composer;
    }

    @Test
    public void labelsComposeTheirText() {
        List<String> texts = new ArrayList<>();
        // Kinds 4 through 30 give 27 labels; kind 6 prints an icon line as well, which the
        // substring below can't strip, so -1 is composed at that position instead.
        for (int kind = 4; kind <= 30; kind++) {
            String screen = ComposeScreen.print(compose(kind == 6 ? -1 : kind, null));
            // Strips the leading Text and quote, and the trailing quote and newline, which are two
            // characters.
            texts.add(screen.substring("Text \"".length(), screen.length() - 2));
        }
        assertEquals(List.of("Unlock", "Use fingerprint", "Allow full-screen calls", "Use PIN", "Install", "Allow camera", "Start", "Close",
                "Later", "Sign out", "Cancel", "Close", "Allow location", "Open location settings",
                "Didn't open? Go to App info → Permissions → Location", "Allow background activity", "Open App info",
                "Open Device care → Battery", "Open \"Background sync\" settings", "Next", "Enable fingerprint",
                "Add a fingerprint", "Finish", "Skip, use PIN only", "Allow microphone", "Allow full-screen calls",
                "Allow full-screen calls"), texts);
    }

    @Test
    public void labelSkipsWhenNothingChanged() {
        // The first composition always passes 0 for kind 4; the tested flags only reach the
        // recomposition for kind 7.
        for (int flags : new int[] {16, 0}) {
            MutableState kind = new MutableState(4);
            ComposerImpl composer = new ComposerImpl();
            composer.setContent((Function2) (comp, changed) -> {
                ComposerImpl c = (ComposerImpl) comp;
                int k = (Integer) kind.getValue();
                c.startRestartGroup(7);
                new SetupStepContent((byte) k).invoke(null, c, k == 4 ? 0 : flags);
                c.endRestartGroup();
                return Unit.INSTANCE;
            });
            kind.setValue(7);
            // Unchanged flags (16) keep the composed "Unlock"; changed ones (0) compose "Use PIN".
            assertEquals(flags == 16 ? "Text \"Unlock\"\n" : "Text \"Use PIN\"\n", ComposeScreen.print(composer));
        }
    }

    @Test
    public void fingerprintUnlockAvatarAndLayouts() {
        assertEquals("Icon Filled.Fingerprint\nText \"Unlock\"\n", ComposeScreen.print(compose(6, null)));
        ImageVector icon = FingerprintKt.fingerprint;
        assertNotNull(icon);
        compose(6, null);
        // Composing again keeps the same icon instance, so the vector is built once and then
        // reused.
        assertSame(icon, FingerprintKt.fingerprint);

        // Kind 0 takes an AvatarScope and composes a Box whose modifier carries the scope's color
        // as a background.
        UiNode box = compose(0, new AvatarScope(Color.black)).rootNode.children.get(0);
        assertEquals("Box", box.name());
        assertTrue(box.modifier.toString(), box.modifier.toString().contains("background(ff00000000000000"));

        // Kind 1 makes the child 20 px wider and places it at x = -10, half the overflow, (100 -
        // 120) / 2; kind 2 does the same vertically, (50 - 70) / 2 = -10; kind 3 fills the
        // constraints at the origin.
        assertEquals(List.of(100, 50, 120, 50, -10, 0), layout(1));
        assertEquals(List.of(100, 50, 100, 70, 0, -10), layout(2));
        assertEquals(List.of(100, 50, 100, 50, 0, 0), layout(3));
    }
}
