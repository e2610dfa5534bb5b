package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;

import com.galnolia.sync.ui.MainActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private static long size(int w, int h) {
        return (long) w << 32 | h;
    }

    @Test
    public void messageTapRetriesAFailedOneAndOpensAPhoto() {
        List<String> seen = new ArrayList<>();
        ValueProvider retry = () -> seen.add("retry");
        ValueProvider open = () -> seen.add("open");
        for (Object[] m : new Object[][] {{2, "photo"}, {1, "photo"}, {1, "text"}, {2, "text"}}) {
            run(4, new MessageEntity("m", "c", 0, 0, (String) m[1], "", null, null, null, null, null, 0, (Integer) m[0], null), retry, open);
        }
        assertEquals(List.of("retry", "open", "retry"), seen);
    }

    @Test
    public void fingerprintToggleAndNotificationSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MutableState enabled = new MutableState(true);
        List<String> seen = new ArrayList<>();
        run(11, activity, (ValueProvider) () -> seen.add("on"), enabled);
        assertEquals("Enable fingerprint unlock", ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("on"), seen);
        run(11, activity, (ValueProvider) () -> seen.add("on"), enabled);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Locked");
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(false, enabled.getValue());

        run(12, activity, new PermissionResult(activity, 7), new MutableState(true));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        run(12, activity, new PermissionResult(activity, 7), new MutableState(false));
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void counterBringIntoViewAndVisibleRequests() {
        ui counter = new ui(3, 5);
        vk holder = new vk();
        holder.c = counter;
        co2 owner = new co2();
        int[] ran = {0};
        owner.U = 3;
        run(0, (am) () -> ran[0]++, holder, owner);
        owner.U = 2;
        run(0, (am) () -> ran[0]++, holder, owner);
        assertEquals(2, ran[0]);
        assertEquals(3 << 27 | 4, counter.get());

        dd0 container = new dd0();
        j62 self = new j62(null, null, 0L, 100, 100);
        pp node = new pp(container, self);
        j62 child = new j62(null, self, size(0, 150), 10, 20);
        assertThrows(IllegalStateException.class, () -> run(1, node, child, null));
        container.p0 = size(100, 100);
        assertEquals(new xn2(0f, 80f, 10f, 100f), run(1, node, child, null));

        List<Object> resumed = new ArrayList<>();
        kotlin.coroutines.Continuation<Object> k = new kotlin.coroutines.Continuation<Object>() {
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };
        container.n0.V.add(new ad0(() -> new xn2(0f, 150f, 10f, 170f), k));
        container.n0.V.add(new ad0(() -> new xn2(0f, 10f, 10f, 20f), k));
        container.o0 = true;
        container.m0 = () -> new xn2(0f, 0f, 5f, 5f);
        an3 result = new an3();
        run(6, container, result, new sp(50f));
        assertEquals(1, resumed.size());
        assertEquals(1, container.n0.V.W);
        assertFalse(container.o0);
        assertEquals(50f, result.e, 0f);
    }

    @Test
    public void lazyKeysPerKeyScopesAndLayerShape() {
        d9 intervals = new d9((byte) 0);
        intervals.add(6, new jh(i -> "k" + i));
        intervals.add(1, new jh(i -> null));
        zp1 content = new zp1(intervals);
        pk0 contentState = () -> content;
        bq1 provider = (bq1) run(8, contentState, new oq1(new hp1(new sh1(5, 9))), new vo1());
        assertEquals(5, provider.d.b);
        assertEquals(Arrays.asList("k5", new ph0(6)), Arrays.asList((Object[]) provider.d.d));
        assertEquals(6, ((e32) provider.d.c).get(new ph0(6)));
        assertThrows(IllegalStateException.class, () -> run(8, contentState, new oq1(new hp1(new sh1(-1, 2))), null));

        eo2 ref = new eo2();
        ref.V = new dw1();
        List<Object> scopes = new ArrayList<>();
        t41 block = (scope, key) -> {
            scopes.add(((bw1) scope).U);
            ((bw1) scope).U = true;
            return scope;
        };
        run(9, block, ref, new qa1("a"));
        run(9, block, ref, new qa1("a"));
        assertEquals(List.of(false, false), scopes);
        assertEquals(1, ((dw1) ref.V).g0.size());

        UiNode box = new UiNode("Box");
        j62 layer = new j62(box, null, 0L, 0, 0);
        ao2 changed = new ao2();
        long tenByTwenty = (long) Float.floatToRawIntBits(10f) << 32 | Float.floatToRawIntBits(20f);
        for (boolean clip : new boolean[] {true, true, false}) {
            run(10, (f41) s -> {
                ((pr2) s).l0 = tenByTwenty;
                ((pr2) s).j0 = clip;
                return null;
            }, layer, changed);
        }
        assertEquals(new xn2(0f, 0f, 10f, 20f), layer.F0);
        assertFalse(changed.U);
        assertEquals(1, box.layerInvalidations);
    }

    @Test
    public void slotWalkCameraConfigReaderSwapAndListenerRemoval() {
        r23 layout = new r23();
        for (int i = 0; i < 3; i++) {
            layout.groups.add(new ka0(i, null, i + 1));
        }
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
        assertTrue(walk.more);

        g03 ready = () -> true;
        for (int[] mode : new int[][] {{1, 1}, {0, 0}, {5, 5}}) {
            xw.GraphConfig config = (xw.GraphConfig) run(14, new j03(ready, new h03(mode[0]), Map.of("k", 1), Map.of("k", 0, "d", 2)), new xw(), new d81("0"));
            assertEquals(mode[1], config.operatingMode);
            assertEquals(Map.of("k", 1, "d", 2), config.parameters);
        }
        assertEquals(0, ((xw.GraphConfig) run(14, new j03(() -> false, new h03(1), Map.of(), Map.of()), new xw(), new d81("0"))).operatingMode);

        w51 composer = new w51();
        u30 scope = new u30();
        n23 previous = composer.G;
        assertThrows(NullPointerException.class, () -> run(7, composer, scope, new n23()));
        assertSame(previous, composer.G);
        assertNull(composer.M.b);

        b0 view = new b0(RuntimeEnvironment.getApplication());
        tq2 listener = () -> { };
        qt1.r(view).a.add(listener);
        v8 attach = new v8(view);
        view.addOnAttachStateChangeListener(attach);
        run(15, view, attach, listener);
        assertTrue(qt1.r(view).a.isEmpty());
    }
}
