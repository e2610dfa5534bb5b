/*
 * Tests the library-side bodies of CameraTaskContinuation, each reached through the shared run
 * helper, which calls the body synchronously with a label, a receiver, an argument and an optional
 * value. The bodies cover observer notification, resource disposal, job restarts, lifecycle
 * registration, a blocking bridge into a coroutine scope, draining a channel into a pruning queue,
 * frame-rate checks, capture templates, 3A modes and camera listing. Each test builds the
 * collaborators a body needs by hand, runs the body and checks the state it left behind. Coroutine
 * bodies use unconfined or default dispatchers so their effects can be seen right after run
 * returns.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CameraTaskAppTest.run;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The merged library bodies of CameraTaskContinuation, each from its own label. */
@RunWith(RobolectricTestRunner.class)
public class CameraTaskLibraryTest {
    /**
     * Covers the bodies that simply pass a value along, plus the result order they produce in a
     * shared list.
     */
    @Test
    public void valueBodies() {
        List<Object> seen = new ArrayList<>();
        // Label 0 hands the update's value to the single observer given as receiver.
        run(0, (Observer) seen::add, new Update("a"), null);
        ObserverHolder holder = new ObserverHolder();
        holder.observers.add(seen::add);
        holder.observers.add(v -> seen.add(v + "!"));
        // Label 1 notifies every observer in the holder in insertion order, so "b" comes before
        // "b!".
        run(1, holder, new Update("b"), null);
        assertEquals(Arrays.asList("a", "b", "b!"), seen);

        // The disposer throws, and the run still returns normally, so this body does not let the
        // disposer's exception out.
        run(3, null, (Disposer) () -> { throw new IllegalStateException("dispose"); }, null);
        Job job = JobKt.Job(null);
        run(4, (Resource) () -> seen.add("released"), job, null);
        assertTrue(job.isCancelled());
        // With a null resource and job the body does nothing and throws nothing; the list still
        // has "released" at index 3 from the previous run.
        run(4, null, null, null);
        assertEquals("released", seen.get(3));

        assertEquals("id:x", run(5, (Resolver) name -> "id:" + name, "x", null));
        SourceValue read = new SourceValue() { };
        // Label 8 reads the source and gives its value to the handler, returning whatever the
        // handler returns; the identity check proves the value is passed unchanged.
        assertEquals("handled", run(8, null, (ResultHandler) v -> v == read ? "handled" : null, (ReadableSource) () -> read));

        Grouping grouping = new Grouping(Collections.emptyList(), true);
        run(18, grouping, new Event(new CameraInfoConfig(null, 3)), null);
        // The grouping's config ends up holding the event's config, whose frame-rate capture mode
        // of 3 is read back.
        assertEquals(3, ((CameraInfoConfig) grouping.config.getValue()).frameRate.captureMode);
    }

    /**
     * Label 7 replaces the job held in jobRef, and label 10 registers an observer only on a live
     * lifecycle.
     */
    @Test
    public void restartCancelsTheRunningJobAndLifecycleScopeRegisters() {
        int[] runs = {0};
        Holder holder = new Holder(() -> ++runs[0]);
        Job old = JobKt.Job(null);
        holder.jobRef.set(old);
        // An unconfined dispatcher starts the new job in place, so the block has already run once
        // when run returns.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        assertEquals(true, run(7, null, holder, scope));
        assertTrue(old.isCancelled());
        assertEquals(1, runs[0]);
        // A fresh job is stored, so a later restart cancels this one rather than the old one.
        assertNotSame(old, holder.jobRef.get());

        Registry registry = new Registry();
        ObserverEntry entry = new ObserverEntry(registry);
        CoroutineScope owner = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        run(10, null, entry, owner);
        assertEquals(Collections.singletonList(entry), registry.observers);
        // From here the registry reports DESTROYED.
        registry.state = LifecycleState.DESTROYED;
        run(10, null, new ObserverEntry(registry), owner);
        // On a destroyed lifecycle the second entry is not added, and the owner scope's job is
        // cancelled instead.
        assertEquals(1, registry.observers.size());
        assertTrue(JobKt.getJob(owner.getCoroutineContext()).isCancelled());
    }

    /**
     * Label 15 blocks the calling thread until the block launched in the scope finishes, then
     * returns its result.
     */
    @Test
    public void blockingBridgeWaitsForTheLaunchedBlock() {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        assertEquals(42, run(15, null, (Function2) (s, c) -> 42, scope));
        Function2 slow = (s, c) -> DelayKt.delay(50, (Continuation) c);
        // A suspending block that delays 50 ms still yields Unit, so the call waits for completion
        // rather than returning at the first suspension.
        assertEquals(Unit.INSTANCE, run(15, null, slow, scope));
        // An interrupted wait is taken up again.
        Thread.currentThread().interrupt();
        assertEquals(Unit.INSTANCE, run(15, null, slow, scope));
        // After the interrupted wait is resumed and completes, the interrupt flag is left cleared.
        assertFalse(Thread.interrupted());
    }

    @Test
    public void pruningQueueDrainsTheChannel() throws InterruptedException {
        // An unlimited channel accepts both sends without suspending, so they finish inside the
        // blocking call.
        Channel<Object> channel = ChannelKt.Channel(Channel.UNLIMITED, null, null);
        MathUtil.runBlocking(Dispatchers.getUnconfined(), (s, c) -> {
            channel.send("b", (Continuation) c);
            return channel.send("c", (Continuation) c);
        });
        List<Object> pruned = new ArrayList<>();
        RequestBuilder queue = new RequestBuilder(new Reader(channel), q -> pruned.add(new ArrayList<>((ProcessingQueue) q)));
        run(14, null, queue, "a");
        // The value given to run comes first, then everything already in the channel, and the
        // whole batch is handed to the prune callback once.
        assertEquals(Collections.singletonList(Arrays.asList("a", "b", "c")), pruned);
    }

    @Test
    public void frameRateAndCaptureTemplate() {
        // Only the frame-rate range differs between the two configs; every other constructor
        // argument is the same.
        OutputConfig slow = new OutputConfig(1, 0, null, null, 0, false);
        slow.frameRateRange = new Range<>(15, 30);
        OutputConfig fast = new OutputConfig(1, 0, null, null, 0, false);
        fast.frameRateRange = new Range<>(30, 60);
        assertEquals(false, run(11, new Store(), Arrays.asList(slow), null));
        // One config is not enough for true; adding the 30 to 60 range makes label 11 report true.
        assertEquals(true, run(11, new Store(), Arrays.asList(slow, fast), null));

        CameraController controller = new CameraController(null);
        run(16, new HashSet<>(Arrays.asList(new CameraInfoConfig(null, 3))), controller, null);
        assertEquals(3, controller.captureIntent);
        // The first template change bumps the generation from 0 to 1.
        assertEquals(1, controller.generation);
        run(16, new HashSet<>(Arrays.asList(new CameraInfoConfig(null, 3))), controller, null);
        run(16, new HashSet<>(), controller, null);
        // Repeating the same intent, or passing an empty set, leaves the generation at 1, so only
        // a real change counts.
        assertEquals(1, controller.generation);
        run(16, new HashSet<>(Arrays.asList(new CameraInfoConfig(null, -1))), controller, null);
        // A negative capture mode falls back to intent 1.
        assertEquals(1, controller.captureIntent);
    }

    /**
     * Label 17 applies AE, AF and AWB modes to the active session and notifies listeners.
     */
    @Test
    public void threeAModesGoToTheSession() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        // The characteristics advertise modes 0 and 1 for AF and AE; AWB availability is left
        // unset.
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {0, 1});
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1});
        CameraController controller = new CameraController(new CharacteristicsWrapper(characteristics));
        run(17, controller, new Request(0), null);
        // Without a session the body records this failure on the controller instead of throwing.
        assertEquals("Camera is not active.", controller.failure.getMessage());

        controller.session = new CameraSession();
        List<Object> told = new ArrayList<>();
        controller.listeners.add(told::add);
        run(17, controller, new Request(5), null);
        // Request(5) sets no parameters at all.
        assertTrue(controller.session.parameters.isEmpty());
        run(17, controller, new Request(0), null);
        assertEquals(1, controller.session.parameters.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(1, controller.session.parameters.get(CaptureRequest.CONTROL_AF_MODE));
        // Request(0) picks 1 for AE and AF, the highest advertised value, and 0 for AWB, where
        // nothing was advertised.
        assertEquals(0, controller.session.parameters.get(CaptureRequest.CONTROL_AWB_MODE));
        // The listener receives the controller itself, and only for the request that changed the
        // session.
        assertEquals(Collections.singletonList(controller), told);
    }

    /**
     * Label 13 lists cameras from CameraManager into the source and completes the completer's
     * future with that same list.
     */
    @Test
    public void cameraListComesFromTheCameraService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowCameraManager cameras = Shadow.extract(context.getSystemService(CameraManager.class));
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // A camera whose id is a single space is registered so the test can show it is left out.
        cameras.addCamera(" ", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraSource source = new CameraSource(context);
        Completer completer = new Completer();
        run(13, source, completer, null);
        assertEquals(1, source.cameras.size());
        assertEquals("0", source.cameras.get(0).getInternalId());
        // The future carries the very list stored on the source, not a copy.
        assertSame(source.cameras, completer.future.get());

        CameraSource noService = new CameraSource(new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                // No CameraManager is available from this context, which drives the body to its
                // failure branch.
                return null;
            }
        });
        Completer failed = new Completer();
        run(13, noService, failed, null);
        assertNull(noService.cameras);
        assertNotNull(noService.error);
        try {
            failed.future.get();
            fail();
        } catch (ExecutionException e) {
            // The future fails with the same throwable the source stored as its error.
            assertSame(noService.error, e.getCause());
        }
    }
}
