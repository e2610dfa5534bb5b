/*
 * Drives TaggedRunnable, a Runnable whose byte tag picks which body run() executes over its three
 * untyped slots first, second and third, and checks each body by what it records. Each test builds
 * the objects a tag expects, fills the slots through the static run helper and asserts on the
 * shared log list. JUnit makes a new instance per test, so log starts empty every time.
 * Robolectric supplies the application context, an activity, the package manager and the content
 * resolver that the Android-facing bodies need.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.view.*;
import android.widget.FrameLayout;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.maplibre.android.offline.*;
import org.webrtc.EglRenderer;

@RunWith(RobolectricTestRunner.class)
public class TaggedRunnableTest {
    /**
     * Ordered record of every callback the bodies reach; assertions compare it whole, so an extra,
     * missing or reordered call fails the test.
     */
    private final List<Object> log = new ArrayList<>();
    /**
     * Robolectric's application, used where a body needs a real Context, package manager or
     * content resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A new task per call, so slots set for one tag never carry into the next; the cast keeps only
     * the low byte, and every tag used here is below 30.
     */
    private static void run(int type, Object first, Object second, Object third) {
        TaggedRunnable task = new TaggedRunnable((byte) type);
        task.first = first;
        task.second = second;
        task.third = third;
        task.run();
    }

    @Test
    public void errorWinsOverTheList() {
        ListResultHolder holder = new ListResultHolder();
        holder.callback = new ListCallback() {
            public void onResult(List result) { log.add(result); }
            public void onError(Throwable error) { log.add(error.getMessage()); }
        };
        // Tag 0: a non-null first slot goes to onError and the list in third is dropped; with
        // first null the list reaches onResult, so the log reads boom, then [a].
        run(0, new IllegalStateException("boom"), holder, List.of("a"));
        run(0, null, holder, List.of("a"));
        assertEquals(List.of("boom", List.of("a")), log);
    }

    @Test
    public void floatingActionModeStartsOnTheViewOrClosesTheSession() {
        ActionModeCallback menu = new ActionModeCallback() {
            public boolean onCreateActionMode(ActionMode mode, Menu m) { return log.add("create"); }
            public boolean onPrepareActionMode(ActionMode mode, Menu m) { return false; }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
            public void onDestroyActionMode(ActionMode mode) { }
        };
        var screen = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = screen.get();
        ActionModeHolder host = new ActionModeHolder();
        host.view = new View(activity);
        activity.setContentView(host.view);
        // Tag 1 with a view attached to the activity's window: onCreateActionMode runs (logging
        // create) and host.actionMode is set, while the session in third is left open.
        run(1, host, menu, (ActionModeSession) () -> log.add("closed"));
        assertNotNull(host.actionMode);
        // A new view that was never attached: no action mode is kept and the session in third is
        // closed instead, adding the only closed entry.
        host.view = new View(activity);
        run(1, host, menu, (ActionModeSession) () -> log.add("closed"));
        assertNull(host.actionMode);
        assertEquals(List.of("create", "closed"), log);
        screen.close();
    }

    @Test
    public void requestIsMappedAndDispatchedOrDispatchedAsError() {
        RequestChannel channel = new RequestChannel() {
            public void dispatch(RequestMessage m, ResponseCallback cb) { log.add("ok " + m.what + m.obj); }
            public void dispatchError(RequestMessage m, ErrorCallback cb) { log.add("error " + m.what + m.obj); }
        };
        // Tags 2 and 3 build a RequestMessage whose what and obj come from the request's two
        // arguments and hand it to dispatch or dispatchError; for example (3, "x") logs ok 3x.
        run(2, channel, new ChannelRequest(3, "x"), (ResponseCallback) r -> { });
        run(3, channel, new ChannelRequest(4, "y"), (ErrorCallback) e -> { });
        assertEquals(List.of("ok 3x", "error 4y"), log);
    }

    @Test
    public void listenerGoesToTheFirstEntryWithTheName() {
        TaskKey first = new TaskKey();
        TaskKey second = new TaskKey();
        ArrayList<NamedEntry> entries = new ArrayList<>(List.of(
                new NamedEntry("a", new TaskKey()), new NamedEntry("b", first), new NamedEntry("b", second)));
        ResultListener listener = result -> { };
        // Tag 4 scans the entries in order and gives the listener to the key of the first one
        // named b, so second gets nothing; a name no entry has adds nothing and does not throw.
        run(4, entries, listener, "b");
        run(4, entries, listener, "none");
        assertEquals(List.of(listener), first.listeners);
        assertTrue(second.listeners.isEmpty());
    }

    @Test
    public void containerEndsTheViewTransitionThenTheEndIsReported() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        TransitionHolder holder = new TransitionHolder();
        TransitionRecord record = new TransitionRecord();
        record.holder = new TransitionInfo();
        record.holder.transition = holder;
        holder.running.add(record);
        // Tag 5: once the container ends the view's transition for this record, the holder the
        // record points back to is marked complete.
        run(5, container, view, record);
        assertTrue(holder.complete);
    }

    /**
     * Each fragment's getEnterTransitionCallback logs the holder's name, so the log shows which
     * fragment tag 6 consulted.
     */
    private TransitionHolder transition(String name) {
        TransitionHolder holder = new TransitionHolder();
        holder.fragment = new Fragment() {
            public SharedElementCallback getEnterTransitionCallback() { log.add(name); return null; }
        };
        return holder;
    }

    @Test
    public void sharedElementCallbackOfTheRightFragmentIsRead() {
        TransitionHolder exit = transition("exit");
        TransitionHolder enter = transition("enter");
        TransitionArgs args = new TransitionArgs();
        args.isPop = true;
        // Tag 6 reads the enter fragment when isPop is true and the exit fragment when it is
        // false, hence the log order enter, exit.
        run(6, exit, enter, args);
        args.isPop = false;
        run(6, exit, enter, args);
        assertEquals(List.of("enter", "exit"), log);
    }

    @Test
    public void gateFlagPicksOneRunnableAndRequestsCompleteOrFail() {
        Gate gate = new Gate();
        ConditionalDispatcher dispatcher = new ConditionalDispatcher();
        gate.enabled = true;
        // Tags 7 and 10 run second when the flag is on and third when it is off; the dispatcher's
        // flag is never set here and it runs third.
        run(7, gate, (Runnable) () -> log.add("gate on"), (Runnable) () -> log.add("gate off"));
        run(10, dispatcher, (Runnable) () -> log.add("on"), (Runnable) () -> log.add("off"));
        assertEquals(List.of("gate on", "off"), log);

        // Tags 8 and 9 pass the request to the delegate and then complete the Completer's future
        // normally, or exceptionally when the delegate throws; log index 2 holds the request the
        // gate's delegate received.
        gate.delegate = request -> log.add(request);
        dispatcher.delegate = request -> { throw new IllegalArgumentException(); };
        PendingRequest request = new PendingRequest();
        Completer done = new Completer();
        Completer failed = new Completer();
        run(8, gate, request, done);
        run(9, dispatcher, request, failed);
        assertSame(request, log.get(2));
        // The normal completion carries no value, so join gives null.
        assertNull(done.future.join());
        assertTrue(failed.future.isCompletedExceptionally());
    }

    @Test
    public void eglRendererListenerRemoved() {
        EglRenderer renderer = new EglRenderer();
        EglRenderer.FrameListener listener = frame -> { };
        renderer.addFrameListener(listener, 1f);
        CountDownLatch latch = new CountDownLatch(1);
        // Tag 11 removes the listener from the renderer and counts the latch down; the single
        // assertion needs both.
        run(11, renderer, latch, listener);
        assertFalse(latch.getCount() > 0 || renderer.hasFrameListener(listener));
    }

    /**
     * No core threads and a one-second keep-alive; the tag 12 body must shut the pool down, which
     * isShutdown and awaitTermination below check.
     */
    private static ThreadPoolExecutor pool() {
        return new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Test
    public void emojiFontLoadedThroughTheProviderOrTheEncoderFails() throws Exception {
        MetadataLoadCallback callback = new MetadataLoadCallback() {
            public void loaded(ByteBuffer fontData) { log.add("loaded " + fontData.remaining()); }
            public void fail(Throwable error) { log.add(error.getMessage()); }
        };
        // ref.value carries the context tag 12 uses to look up the font provider.
        HolderRef ref = new HolderRef((byte) 0);
        ref.value = context;
        ThreadPoolExecutor none = pool();
        // With no provider registered, tag 12 fails at once with that message and shuts the
        // executor down without loading anything.
        run(12, ref, callback, none);
        assertEquals(List.of("EmojiCompat font provider not available on this device."), log);
        assertTrue(none.isShutdown());

        // Registers a system-flagged provider for the load-font intent and a 7-byte stream at its
        // font URI; tag 12 then reads it on the pool and passes loaded a buffer with 7 bytes
        // remaining.
        ResolveInfo info = new ResolveInfo();
        ProviderInfo provider = info.providerInfo = new ProviderInfo();
        provider.authority = "fonts.test";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        shadowOf(context.getContentResolver()).registerInputStream(
                Uri.parse("content://fonts.test/emojicompat-emoji-font"), new ByteArrayInputStream(new byte[7]));
        ThreadPoolExecutor pool = pool();
        run(12, ref, callback, pool);
        // True only once the body has shut the pool down; the 60-second limit keeps a hang from
        // stalling the suite.
        assertTrue(pool.awaitTermination(60, TimeUnit.SECONDS));
        assertEquals("loaded 7", log.get(1));

        // A close that fails after the read is heard once, as the failure.
        shadowOf(context.getContentResolver()).registerInputStream(Uri.parse("content://fonts.test/emojicompat-emoji-font"),
                new ByteArrayInputStream(new byte[7]) {
                    @Override
                    public void close() throws java.io.IOException {
                        throw new java.io.IOException("close failed");
                    }
                });
        ThreadPoolExecutor closing = pool();
        run(12, ref, callback, closing);
        assertTrue(closing.awaitTermination(60, TimeUnit.SECONDS));
        // subList from 2 skips the entries of the first two runs, so this compares only the third
        // run's callbacks.
        assertEquals(List.of("close failed"), log.subList(2, log.size()));
    }

    /**
     * A session in the given state whose codec calls are logged, with a clock fixed at 42 and an
     * inline executor, so tag 13 finishes before run returns.
     */
    private CaptureSession session(int state, Object target) {
        CaptureSession session = new CaptureSession();
        session.state = state;
        session.surfaceTarget = target;
        session.codec = new MediaCodecControl() {
            public void stop() { log.add("stop"); }
            public void flush() { log.add("flush"); }
            public void release() { log.add("release"); }
        };
        session.clock = () -> 42L;
        session.executor = new SequentialExecutor(Runnable::run);
        return session;
    }

    @Test
    public void encoderStopsOrFlushesThenResetsAndRestarts() {
        CaptureSession pause = session(6, new SurfaceTarget());
        // Tag 13 in state 6 with a surface target flushes, runs the callback, takes 42 as
        // startTime and moves to state 3; in state 7 without a target it stops and releases the
        // codec and moves to state 8.
        run(13, pause, new ArrayList<>(), (Runnable) () -> log.add("after"));
        CaptureSession release = session(7, null);
        run(13, release, new ArrayList<>(), (Runnable) () -> { });
        assertEquals(List.of("flush", "after", "stop", "release"), log);
        assertEquals(List.of(42L, 3, 8), List.of(pause.startTime, pause.state, release.state));
    }

    /**
     * Only onClosed and onFatalError log, the two calls that tags 14 and 16 make.
     */
    private PeerStateListener listener() {
        return new PeerStateListener() {
            public void onEvent(PeerEvent event) { }
            public void onClosed() { log.add("closed"); }
            public void onBufferReady(PeerBuffer buffer) { }
            public void onFatalError(FatalPeerException exception) { log.add(exception); }
        };
    }

    @Test
    public void tagAndCauseReachTheListenerAsOneError() {
        Throwable cause = new IllegalStateException();
        // Tag 14 wraps the cause in one FatalPeerException whose message is the string in third
        // and delivers it to onFatalError.
        run(14, cause, listener(), "Encoder");
        assertEquals("Encoder", ((FatalPeerException) log.get(0)).getMessage());
        assertSame(cause, ((FatalPeerException) log.get(0)).getCause());
    }

    @Test
    public void observerRegisteredAndToldOnItsExecutor() {
        ObservableInput input = new ObservableInput();
        List<Runnable> posted = new ArrayList<>();
        // Tag 15 registers the listener on the input and posts its first notice to the executor;
        // running the posted task delivers INACTIVE.
        run(15, input, (ExecutorListener) log::add, (Executor) posted::add);
        posted.get(0).run();
        assertEquals(List.of(ProviderState.INACTIVE), log);
        assertEquals(1, input.listeners.size());
    }

    @Test
    public void listenerToldUnlessReleasedAndRejectionIsLogged() {
        QueueHolder holder = new QueueHolder();
        holder.session = session(2, null);
        // Tag 16 calls onClosed through the executor while the session is in state 2; state 8
        // skips the call, and an executor that rejects the task does not make run throw, so the
        // log holds one closed.
        run(16, holder, (Executor) Runnable::run, listener());
        holder.session.state = 8;
        run(16, holder, (Executor) Runnable::run, listener());
        holder.session.state = 2;
        run(16, holder, (Executor) r -> { throw new RejectedExecutionException(); }, listener());
        assertEquals(List.of("closed"), log);
    }

    @Test
    public void taskUnderTheKeyCancelledThenNewOneRegistered() {
        TaskRegistryImpl registry = new TaskRegistryImpl();
        TaskKey key = new TaskKey();
        TaskEntry old = new TaskEntry(new TaskScheduler());
        old.scheduler.scheduled.add(old);
        registry.tasks.put(key, old);
        TaskReceiver receiver = new TaskReceiver() { };
        // Tag 17 cancels the old entry under the key and takes it off its scheduler, then
        // registers a consumer for the receiver; feeding that consumer a value empties the
        // registry's task map.
        run(17, key, registry, receiver);
        assertTrue(old.cancelled && old.scheduler.scheduled.isEmpty());
        registry.registrations.get(receiver).get(0).accept("go");
        assertTrue(registry.tasks.isEmpty());
    }

    @Test
    public void eachOfflineOperationsResultOrErrorReachesItsCallback() {
        OfflineManager manager = OfflineManager.getInstance(context);
        // One proxy implements every offline callback and logs the method name, plus the first
        // argument when it is a String, so errors show their message and results only their name.
        Object cb = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
            OfflineManager.CreateOfflineRegionCallback.class, OfflineManager.GetOfflineRegionCallback.class,
            OfflineManager.ListOfflineRegionsCallback.class, OfflineManager.MergeOfflineRegionsCallback.class,
            OfflineRegion.OfflineRegionDeleteCallback.class, OfflineRegion.OfflineRegionStatusCallback.class,
            OfflineRegion.OfflineRegionInvalidateCallback.class
        }, (proxy, method, args) -> log.add(method.getName() + (args != null && args[0] instanceof String ? " " + args[0] : "")));
        OfflineRegion one = new OfflineRegion(1L);
        // Pair i fills first and third for tag 18 + i, so tags 18 to 29 each deliver one outcome:
        // a String is an error, while a region, an array or a status is a result.
        Object[][] calls = {
            {manager, "disk full"}, {manager, one}, {manager, one}, {manager, "no db"},
            {manager, new OfflineRegion[] {one}}, {manager, "locked"}, {manager, "bad file"},
            {manager, new OfflineRegion[] {one}}, {one, "in use"}, {one, "gone"},
            {one, new OfflineRegionStatus(0, 5L, 5L)}, {one, "stale"}
        };
        for (int i = 0; i < calls.length; i++) {
            run(18 + i, calls[i][0], cb, calls[i][1]);
        }
        // Tag 20 again, now with a null region: the get-region body reports onRegionNotFound
        // instead of onRegion.
        run(20, manager, cb, null);
        assertEquals(List.of("onError disk full", "onCreate", "onRegion", "onError no db", "onList", "onError locked",
                "onError bad file", "onMerge", "onError in use", "onError gone", "onStatus", "onError stale",
                "onRegionNotFound"), log);
    }
}
