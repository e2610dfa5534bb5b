/*
 * Tests the many roles of ComponentHost, each chosen by which constructor is used or which fields
 * are set: a fragment store, a view-model provider, an action-mode wrapper, navigation handling,
 * an emoji lookup tree, a surface-processor node, a torch-as-flash check, a batching event queue,
 * pointer interop, a spline decay animation, a camera adapter, regex ranges, client settings and a
 * socket adapter. The host helper puts arbitrary collaborators into the four generic fields, and
 * each test fills them with the types its role expects. proxy builds interface implementations
 * from lambdas so the test can record which methods the host calls.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.os.*;
import android.util.*;
import android.view.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.regex.Pattern;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import kotlinx.coroutines.channels.*;
import okio.Okio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ComponentHostRolesTest {
    /**
     * The four fields are untyped slots whose meaning depends on the role under test, so each test
     * must pass objects of the types that role casts them to.
     */
    private static ComponentHost host(Object source, Object store, Object cache, Object owner) {
        var h = new ComponentHost((byte) 0);
        h.source = source;
        h.store = store;
        h.cache = cache;
        h.owner = owner;
        return h;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        // Every call on the proxy goes to the handler, including toString, which is why some
        // handlers special-case method names.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /**
     * Runs a suspending lambda to completion on the calling thread and returns its result or
     * rethrows its exception.
     */
    static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> f) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, f);
    }

    @Test
    public void fragmentStore() {
        var retained = new RetainedFragments();
        var h = host(new ArrayList<>(), new HashMap<>(), new HashMap<>(), retained);
        var f = new BaseFragment();
        f.mWho = "a";
        f.mRetainInstance = f.mRetainInstanceChangedWhileDetached = true;
        // Adding the same fragment a second time throws IllegalStateException, so each fragment is
        // in the added list at most once.
        h.addFragment(f);
        assertThrows(IllegalStateException.class, () -> h.addFragment(f));
        FragmentStateManager holder = new FragmentStateManager(f), other = new FragmentStateManager(f);
        h.addActiveFragment(holder);
        // Two state managers for one fragment are both accepted; the retained map records the
        // fragment under its who key "a".
        h.addActiveFragment(other);
        assertSame(f, retained.retained.get("a"));
        h.removeActiveFragment(other);
        // After one manager is removed the fragment can still be found by its key.
        assertSame(f, h.findFragmentDeep("a"));
        h.removeActiveFragment(holder);
        // Removing the last manager leaves a null slot in the raw active list, while the filtered
        // list and the retained map become empty.
        assertEquals(Collections.singletonList(null), h.getActiveFragments());
        assertTrue(h.getActiveFragmentList().isEmpty() && retained.retained.isEmpty());
        assertEquals(List.of(f), h.snapshotList());
        h.setSavedState("a", Bundle.EMPTY);
        // setSavedState returns the previous bundle, so storing null hands back the EMPTY bundle
        // set just before.
        assertSame(Bundle.EMPTY, h.setSavedState("a", null));
    }

    static class Model extends ViewModel {
    }

    @Test
    public void viewModelFactoryFallbacks() {
        var models = new ModelStore();
        var old = new ViewModel();
        models.models.put("k", old);
        // The factory proxy only implements create; every other method throws AbstractMethodError,
        // so the host must fall back to the plain create overload.
        var h = host(models, proxy(ModelFactory.class, (p, m, a) -> {
            if (m.getName().equals("create")) return new Model();
            throw new AbstractMethodError();
        }), new CreationExtras(), new LockHandle());
        var made = h.getOrCreateInstance(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Model.class), "k");
        // The stored "k" model is not of the requested class, so it is cleared and replaced by a
        // new Model.
        assertTrue(made instanceof Model && old.cleared);
        // A second request with the same key returns the stored instance rather than creating
        // another.
        assertSame(made, h.getOrCreateInstance(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Model.class), "k"));
    }

    @Test
    public void actionModeWrappedOnce() {
        var seen = new ArrayList<>();
        var h = host(new ArrayList<>(), proxy(ActionMode.Callback.class, (p, m, a) -> seen.addAll(List.of(a))),
                RuntimeEnvironment.getApplication(), new SimpleMap<>());
        // The menu proxy answers 3 to every call, which is why the wrapped menu reports a size of
        // 3.
        var menu = proxy(SupportMenu.class, (p, m, a) -> 3);
        var mode = new SupportActionMode();
        h.onCreateActionMode(mode, menu);
        h.onCreateActionMode(mode, menu);
        h.onActionItemClicked2(mode, proxy(SupportMenuItem.class, (p, m, a) -> 3));
        // The callback saw the same mode wrapper at indexes 0, 2 and 4 and the same menu wrapper
        // at 1 and 3, so each wrapper is created once and reused.
        assertTrue(seen.get(0) == seen.get(2) && seen.get(0) == seen.get(4) && seen.get(1) == seen.get(3));
        assertEquals(3, ((Menu) seen.get(1)).size());
    }

    @Test
    public void navigationHandlersAndInputs() {
        var p = new NavigationProcessor();
        var h = host(null, p, new LinkedHashSet<>(), new LinkedHashSet<>());
        var in = new NavigationInput();
        h.addListener(in);
        NavigationHandler a = new NavigationHandler(), b = new NavigationHandler();
        ComponentHost.registerHandler(h, a);
        ComponentHost.registerHandler(h, b);
        // Handlers are listed most recent first: b registered after a comes before it.
        assertEquals(List.of(b, a), new ArrayList<>(p.handlers));
        assertTrue(in.hasEnabledHandlers);
        // A handler already registered through one host cannot be registered through another.
        assertThrows(IllegalArgumentException.class, () -> ComponentHost.registerHandler(host(null, p, new LinkedHashSet<>(), null), a));
        // Priority 2 is rejected.
        assertThrows(IllegalArgumentException.class, () -> h.addPrioritizedInput(new PrioritizedInput(), 2));
        var ev = new NavigationEvent();
        h.startTransition(in, ev);
        // Starting a transition stores the event in the processor's transition state.
        assertSame(ev, p.transitionState.getValue().event);
    }

    /** A flatbuffers metadata list whose items are {id, codepoints...}. */
    private static MetadataTable emojiList(int[]... items) {
        // Builds the table at fixed offsets inside a 512-byte buffer; the table itself starts at
        // offset 32.
        var bb = ByteBuffer.allocate(512).putShort(0, (short) 8).putShort(2, (short) 8).putShort(6, (short) 4);
        bb.putShort(8, (short) 18).putShort(10, (short) 12).putShort(12, (short) 4).putShort(24, (short) 8);
        int at = 44 + 4 * items.length;
        bb.putInt(32, 32).putInt(36, 4).putInt(40, items.length);
        // Each item's space is 16 bytes plus 4 per int in it, so at advances by the size of the
        // item just written.
        for (int i = 0; i < items.length; i++, at += 16 + 4 * items[i - 1].length) {
            bb.putInt(44 + 4 * i, at - 44 - 4 * i).putInt(at, at - 8).putInt(at + 4, items[i][0]).putInt(at + 8, 4);
            bb.putInt(at + 12, items[i].length - 1);
            for (int c = 1; c < items[i].length; c++) bb.putInt(at + 12 + 4 * c, items[i][c]);
        }
        return new MetadataTable(bb, 32);
    }

    @Test
    public void emojiTree() {
        var h = new ComponentHost(Typeface.DEFAULT, emojiList(new int[] {1, 0x1F600}, new int[] {2, 0x1F468, 0x200D, 0x1F469}));
        var root = (EmojiNode) h.cache;
        // Walking the tree by each codepoint of the second item reaches data whose index is 1, its
        // position in the list.
        assertEquals(1, root.get(0x1F468).get(0x200D).get(0x1F469).data.index);
        assertEquals(2, ((char[]) h.store)[2]);
        // An item with an id but no codepoints is rejected.
        assertThrows(IllegalArgumentException.class, () -> new ComponentHost(Typeface.DEFAULT, emojiList(new int[] {1})));
    }

    @Test
    public void surfaceProcessorNode() throws Exception {
        var got = new ArrayList<>();
        var h = new ComponentHost(new CameraHandle("0"), proxy(SurfaceProcessor.class,
                (p, m, a) -> m.getName().equals("toString") ? "p" : got.add(m.getName())), "t");
        var crop = new Rect(0, 0, 1920, 1080);
        var in = new SurfaceEdge(1, 34, new StreamSettings(new Size(1920, 1080)), new Matrix(), true, crop, 90, -1, false);
        var cfg = new OutputConfig(1, 34, new Size(1080, 1920), crop, 90, true);
        // The output is the 1920x1080 crop turned 90 degrees, so its 1080x1920 size fits the
        // input.
        h.createTransformNode(new TransformInput(in, List.of(cfg)));
        // Idling the main looper runs the surface callbacks that the node posts there.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInputSurface", "onOutputSurface"), got);
        var square = new OutputConfig(1, 34, new Size(1000, 1000), crop, 0, false);
        // A 1000x1000 output with no rotation does not match the crop's shape and is rejected.
        assertThrows(IllegalArgumentException.class, () -> h.createTransformNode(new TransformInput(in, List.of(square))));
        // Calling from a thread that is not the main thread throws IllegalStateException, which
        // the thread stores in got at index 2.
        var t = new Thread(() -> got.add(assertThrows(IllegalStateException.class, () -> h.createTransformNode(new TransformInput(in, List.of(cfg))))));
        t.start();
        t.join();
        h.releaseSurface();
        // Releasing the node calls release on the processor, recorded after the two surface
        // callbacks and the exception.
        assertEquals("release", got.get(3));
    }

    @Test
    public void torchAsFlashOnlyForUltraWide() throws Exception {
        var cams = new CameraMetadataProvider();
        var sensor = new SizeF(6f, 4f);
        cams.metadata.put("uw", new CameraMetadata(1, new float[] {2f}, sensor));
        cams.metadata.put("tele", new CameraMetadata(1, new float[] {6f}, sensor));
        var zoom = new ZoomCalculator();
        zoom.defaultCameras.put(1, new CameraMetadata(1, new float[] {4f}, sensor));
        // The lazy true enables the check; the focal lengths and the shared sensor decide the
        // result.
        var h = host(null, cams, zoom, LazyKt.lazy(() -> true));
        var frame = new FrameMetadata();
        frame.result.set(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID, "uw");
        // The active physical camera "uw" has focal length 2, shorter than the default camera's 4,
        // so the torch is used as flash.
        assertEquals(true, run((s, c) -> h.shouldUseTorchAsFlash(k -> frame, c)));
        frame.result.set(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID, "tele");
        // "tele" has focal length 6, longer than the default, so it is not.
        assertEquals(false, run((s, c) -> h.shouldUseTorchAsFlash(k -> frame, c)));
        var unaffected = host(null, cams, zoom, LazyKt.lazy(() -> false));
        // With the lazy false the answer is false even for the same ultra-wide frame.
        assertEquals(false, run((s, c) -> unaffected.shouldUseTorchAsFlash(k -> frame, c)));
    }

    @Test
    public void batchingQueue() throws Exception {
        List<Object> batches = new ArrayList<>(), undelivered = new ArrayList<>();
        // Sees the whole buffer each time, records it and removes only the first event; a buffer
        // starting with "stop" throws.
        Function2<EventBuffer<Object>, Object, Object> consumer = (buf, c) -> {
            if ("stop".equals(buf.getFirst())) throw new IllegalStateException();
            batches.add(new ArrayList<>(buf));
            return buf.removeFirst();
        };
        var h = host((UndeliveredCallback) undelivered::addAll, consumer,
                new EventChannel<>(ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null)), new EventBuffer<>());
        // All four events are queued before the collector runs.
        for (var e : List.of("a", "b", "stop", "c")) h.isNotFinished(e);
        assertThrows(IllegalStateException.class, () -> run((s, c) -> h.collectFlow(c)));
        // Round one sees all four and drops "a", round two drops "b", and round three starts with
        // "stop" and throws.
        assertEquals(List.of(List.of("a", "b", "stop", "c"), List.of("b", "stop", "c")), batches);
        // After the failure the queue takes no more events.
        assertFalse(h.isNotFinished("x"));
        h.handleFailure(new RuntimeException());
        // The events left in the buffer, "stop" and "c", go to the undelivered callback on
        // failure.
        assertEquals(List.of("stop", "c"), undelivered);
    }

    @Test
    public void pointerInteropForwardsThenCancels() {
        List<MotionEvent> got = new ArrayList<>();
        var view = new View(RuntimeEnvironment.getApplication());
        view.setOnTouchListener((v, e) -> got.add(MotionEvent.obtain(e)));
        // Packs 10f into the high 32 bits and 20f into the low bits, the layout the host reads as
        // the view's position.
        long offset = ((long) Float.floatToIntBits(10f) << 32) | Float.floatToIntBits(20f);
        var h = host((LayoutPosition) o -> offset, DispatchToViewState.Unknown, null, new InteropHandler(view));
        var change = new PointerInputChange();
        var down = new PointerEvent(List.of(change), MotionEvent.obtain(0, 0, 0, 15f, 25f, 0), new PointerEvent.Consumption());
        h.dispatchMeasure(down, true);
        // 15 minus the offset of 10 gives an x of 5 inside the view.
        assertEquals(5f, got.get(0).getX(), 0f);
        // A handled down event marks both the change and the event's consumption as consumed.
        assertTrue(change.wasConsumed() && down.consumption.consumed);
        // A later dispatch that is not forwarded ends the gesture with ACTION_CANCEL to the view.
        h.dispatchMeasure(new PointerEvent(List.of(change), down.motionEvent, null), false);
        assertEquals(MotionEvent.ACTION_CANCEL, got.get(1).getActionMasked());
    }

    @Test
    public void splineDecayAnimation() {
        var spec = new SplineDecaySpec(1f);
        var h = new ComponentHost(spec);
        AnimationVector zero = new AnimationVector(0f, 0f), velocity = new AnimationVector(1000f, -1000f);
        var fling = spec.flingInfo(1000f);
        // Scaled by 1,000,000 to the unit maxDuration reports, so the two should match.
        long end = fling.duration * 1000000L;
        assertEquals(end, h.maxDuration(zero, zero, velocity));
        // At the end the second component has travelled the full fling distance against its
        // negative velocity.
        assertEquals(-fling.distance, h.valueAt(end, zero, zero, velocity).component(1), 0.01f);
        float mid = h.updateVelocityVector(end / 2, zero, velocity).component(1);
        assertEquals(mid, h.interpolateVelocity(end / 2, zero, zero, velocity).component(1), 0.001f);
        // A component with zero initial velocity keeps zero velocity.
        assertEquals(0f, h.updateVelocityVector(end / 2, zero, new AnimationVector(1000f, 0f)).component(1), 0f);
        // The velocity at the end of the fling is zero.
        assertEquals(0f, h.endVelocityAt(zero, zero, velocity).component(0), 0f);
    }

    @Test
    public void cameraAdapter() {
        // The quirk is global; it is cleared right after the adapter is built so other tests do
        // not see it.
        QuirkFinder.get().quirks.add(new androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk());
        var h = new ComponentHost(new CameraRegistry(), new CameraCoordinator(), new UseCaseConfigFactory(), new StreamSpecCalculator());
        var a = h.buildRequest(new CameraHandle("0"), new CameraHandle("1"), new AdapterCameraInfo("0", null),
                new AdapterCameraInfo("1", null), LayoutSettings.DEFAULT, LayoutSettings.DEFAULT);
        QuirkFinder.get().quirks.clear();
        // The adapter id joins the two camera ids, "0" then "1".
        assertEquals("01", a.id);
        assertNotNull(a.quirkSet.greenTintQuirk);
    }

    @Test
    public void regexRangeClientSettingsAndKind12() {
        var m = Pattern.compile("\\d+").matcher("abc123");
        assertTrue(m.find());
        // \d+ matches "123" at indexes 3 to 5, so the range is inclusive at both ends.
        assertEquals(new kotlin.ranges.IntRange(3, 5), new ComponentHost(m, "abc123").toMatchResult());
        assertEquals(12, new ComponentHost("v", new LinkedStage(), new LinkedStage(), new CompletionSink()).kind);
        var h = host(null, "pkg", "cls", null);
        // With no scopes set the info has an empty scope list and the default sign-in options.
        assertTrue(h.buildInfo().scopes.isEmpty() && h.buildInfo().options == SignInOptions.DEFAULT);
        var scopes = new ScopeSet();
        scopes.add("email");
        h.source = scopes;
        // A scope set in the source field is reported in allScopes.
        assertEquals(Set.of("email"), h.buildInfo().allScopes);
    }

    @Test
    public void socketAdapter() throws Exception {
        // Port 0 picks a free port; backlog 1 is enough for the single connection.
        try (var server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Socket s = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort()), peer = server.accept();
            var h = host(s, null, new SocketSink(s), new SocketSource(s));
            // Kind 6 selects the socket adapter role.
            h.kind = 6;
            Okio.buffer(h.outputSink()).writeUtf8("hi").flush();
            assertEquals("hi", Okio.buffer(Okio.source(peer)).readUtf8(2));
            peer.getOutputStream().write("yo".getBytes());
            assertEquals("yo", Okio.buffer(h.inputSource()).readUtf8(2));
            // toString delegates to the wrapped socket.
            assertEquals(s.toString(), h.toString());
            h.cancel();
            // cancel closes the underlying socket.
            assertTrue(s.isClosed());
        }
    }
}
