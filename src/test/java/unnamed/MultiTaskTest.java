package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.galnolia.sync.ui.MainActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskTest {
    private static Object run(int kind, Object first, Object second, Object third) {
        MultiTask task = new MultiTask((byte) kind);
        task.first = first;
        task.second = second;
        task.third = third;
        return task.execute();
    }

    @Test
    public void tapsFingerprintToggleAndNotifications() {
        List<String> seen = new ArrayList<>();
        for (Object[] m : new Object[][] {{2, "photo"}, {1, "photo"}, {1, "text"}, {2, "text"}}) {
            run(4, new MessageEntity("m", "c", 0, 0, (String) m[1], "", null, null, null, null, null, 0, (Integer) m[0], null),
                    (ValueProvider) () -> seen.add("retry"), (ValueProvider) () -> seen.add("open"));
        }
        assertEquals(List.of("retry", "open", "retry"), seen);

        var screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        MutableState enabled = new MutableState(true);
        run(11, activity, (ValueProvider) () -> seen.add("on"), enabled);
        assertEquals("Enable fingerprint unlock", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(activity.getMainLooper()).idle();
        run(11, activity, (ValueProvider) () -> seen.add("on"), enabled);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Locked");
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("on false", seen.get(3) + " " + enabled.getValue());

        run(12, activity, new dx1(new j3((byte) 1), activity), new MutableState(true));
        assertEquals(activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getStringExtra("android.provider.extra.APP_PACKAGE"));
        run(12, activity, new dx1(new j3((byte) 1), activity), new MutableState(false));
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        screen.close();
    }

    @Test
    public void counterBringIntoViewAndVisibleRequests() {
        ui counter = new ui(3, 5);
        vk holder = new vk();
        holder.c = counter;
        co2 owner = new co2();
        owner.U = 3;
        run(0, (am) () -> { }, holder, owner);
        assertEquals(3 << 27 | 4, counter.get());

        dd0 container = new dd0();
        j62 self = new j62(null, null, 0L, 100, 100);
        pp node = new pp(container, self);
        j62 child = new j62(null, self, 150L, 10, 20);
        assertThrows(IllegalStateException.class, () -> run(1, node, child, null));
        container.p0 = 100L << 32 | 100;
        assertEquals(new xn2(0f, 80f, 10f, 100f), run(1, node, child, null));

        List<Object> resumed = new ArrayList<>();
        Continuation2<Object> k = new Continuation2<Object>(null) {
            public Object invokeSuspend(Object r) {
                return resumed.add(r) ? kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() : null;
            }
        };
        container.n0.V.add(new ad0(() -> new xn2(0f, 150f, 10f, 170f), k));
        container.n0.V.add(new ad0(() -> new xn2(0f, 10f, 10f, 20f), k));
        an3 result = new an3();
        run(6, container, result, new sp(50f));
        assertEquals("1 1 50.0", resumed.size() + " " + container.n0.V.W + " " + result.e);
    }

    @Test
    public void lazyKeysPerKeyScopesLayerShapeAndListeners() {
        d9 intervals = new d9((byte) 0);
        intervals.add(6, new jh(i -> "k" + i));
        intervals.add(1, new jh(i -> null));
        pk0 content = () -> new zp1(intervals);
        bq1 provider = (bq1) run(8, content, new oq1(new hp1(new sh1(5, 9))), new vo1());
        assertEquals(Arrays.asList("k5", new ph0(6)), Arrays.asList((Object[]) provider.d.d));
        assertEquals(6, ((e32) provider.d.c).get(new ph0(6)));

        eo2 ref = new eo2();
        ref.V = new dw1();
        List<Object> marks = new ArrayList<>();
        t41 block = (scope, key) -> marks.add(((bw1) scope).U = !((bw1) scope).U);
        run(9, block, ref, new qa1("a"));
        run(9, block, ref, new qa1("a"));
        assertEquals("[true, true] 1", marks + " " + ((dw1) ref.V).g0.size());

        UiNode box = new UiNode("Box");
        j62 layer = new j62(box, null, 0L, 0, 0);
        ao2 changed = new ao2();
        for (boolean clip : new boolean[] {true, true, false}) {
            run(10, (f41) s -> {
                ((pr2) s).l0 = (long) Float.floatToRawIntBits(10f) << 32 | Float.floatToRawIntBits(20f);
                return ((pr2) s).j0 = clip;
            }, layer, changed);
        }
        assertEquals(new xn2(0f, 0f, 10f, 20f) + " false 1", layer.F0 + " " + changed.U + " " + box.layerInvalidations);

        b0 view = new b0(RuntimeEnvironment.getApplication());
        tq2 listener = () -> { };
        qt1.r(view).a.add(listener);
        run(15, view, new v8(view), listener);
        assertTrue(qt1.r(view).a.isEmpty());
    }

    @Test
    public void slotWalkCameraConfigAndReaderSwap() {
        r23 layout = new r23();
        for (int i = 0; i < 3; i++) layout.groups.add(new ka0(i, null, i + 1));
        cb2 source = new cb2() {
            public List d(Integer key) {
                return List.of(new ka0(7, "x", 9), new ka0(8, null, 10));
            }
            public boolean p() {
                return true;
            }
        };
        ja0 walk = (ja0) run(13, new q51(layout.groups.get(1)), layout, source);
        assertEquals(List.of(new ka0(1, null, 2), new ka0(2, null, 3), new ka0(7, null, 3), new ka0(8, null, 10)), walk.groups);

        for (int[] mode : new int[][] {{1, 1}, {0, 0}, {5, 5}}) {
            xw.GraphConfig config = (xw.GraphConfig) run(14, new j03(() -> true, new h03(mode[0]), Map.of("k", 1), Map.of("k", 0, "d", 2)), new xw(), new d81("0"));
            assertEquals(mode[1] + " " + Map.of("k", 1, "d", 2), config.operatingMode + " " + config.parameters);
        }

        w51 composer = new w51();
        n23 previous = composer.G;
        assertThrows(NullPointerException.class, () -> run(7, composer, new u30(), new n23()));
        assertSame(previous, composer.G);
    }
}
