/*
 * Checks the smaller ComposeHelpers routines one at a time: key and semantics filters, line
 * lookup, paint alpha and hit testing, alignment lines, device checks, camera option mapping,
 * coroutine and flow helpers, segment lists, executors, closing, interop views, text ellipsis
 * offsets and display corners. Most tests build the plain objects a routine reads, call it and
 * compare the result. The Android-facing tests first change Robolectric's shadowed build, looper
 * or display state. Each test stands alone and shares no fields.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.hardware.camera2.CaptureRequest;
import android.hardware.display.DisplayManagerGlobal;
import android.text.*;
import android.view.*;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ComposeHelpersLibraryTest {

    @Test
    public void keysAndSemantics() {
        // A directional pad key counts as navigation; Enter does not.
        assertTrue(ComposeHelpers.isNavigationKey(new KeyEvent(0, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertFalse(ComposeHelpers.isNavigationKey(new KeyEvent(0, KeyEvent.KEYCODE_ENTER)));
        SemanticsConfiguration config = new SemanticsConfiguration();
        assertFalse(ComposeHelpers.shouldSkipSemantics(new SemanticsNode(config)));
        config.set(SemanticsActions.secondaryAction, "long");
        // A node with a secondary action is skipped, but once it also has a state value it is kept
        // again, so the state property outweighs the action.
        assertTrue(ComposeHelpers.shouldSkipSemantics(new SemanticsNode(config)));
        config.set(SemanticsProperties.stateKey, EmptyMarker.NONE);
        assertFalse(ComposeHelpers.shouldSkipSemantics(new SemanticsNode(config)));
    }

    @Test
    public void textAndGeometry() {
        SemanticsRun run = new SemanticsRun(new Object[3], new int[] {0, 5, 10});
        // With line starts 0, 5 and 10, the result is one past the last start not above the
        // offset: 4 gives 1, 7 gives 2, and 12, beyond the last start, gives 3.
        assertEquals(1, ComposeHelpers.findLineIndex(run, 4));
        assertEquals(2, ComposeHelpers.findLineIndex(run, 7));
        assertEquals(3, ComposeHelpers.findLineIndex(run, 12));
        TextPaint paint = new TextPaint();
        ComposeHelpers.setAlphaClamped(paint, 0.5f);
        ComposeHelpers.setAlphaClamped(paint, Float.NaN);
        // Half alpha rounds 127.5 up to 128, and NaN leaves the alpha unchanged, so the value read
        // after the NaN call is still 128.
        assertEquals(128, paint.getAlpha());
        ComposeHelpers.setAlphaClamped(paint, 3f);
        // Values above 1 are clamped to full alpha.
        assertEquals(255, paint.getAlpha());
        SemanticsRect rect = new SemanticsRect(0, 0, 10, 20);
        // The right edge is inclusive, so x equal to 10 hits while 10.5 misses; NaN fails every
        // comparison and also misses.
        assertTrue(ComposeHelpers.containsPoint(rect, 10, 0));
        assertFalse(ComposeHelpers.containsPoint(rect, 10.5f, 5));
        assertFalse(ComposeHelpers.containsPoint(rect, Float.NaN, 5));

        HorizontalAlignmentLine baseline = new HorizontalAlignmentLine();
        AlignmentNode child = new AlignmentNode();
        child.measureResult = new MeasureResult(0, 0, Collections.singletonMap(baseline, 10), null, null);
        // The position packs x into the high 32 bits and y into the low 32 bits, here x 3 and y 5.
        child.position = (3L << 32) | 5L;
        AlignmentNode node = new AlignmentNode();
        node.child = child;
        node.measureResult = new MeasureResult(0, 0, Collections.emptyMap(), null, null);
        // The parent has no line of its own, so it takes the child's line of 10 and adds the
        // child's y offset of 5, giving 15; the placing flags set during the calculation are
        // cleared afterwards.
        assertEquals(15, ComposeHelpers.calculateAlignmentLine(node, baseline));
        assertFalse(node.shallowPlacing || child.placingForAlignment);
        // Calculating on the child, which has no child of its own to read from, throws.
        assertThrows(IllegalStateException.class, () -> ComposeHelpers.calculateAlignmentLine(child, baseline));
    }

    @Test
    public void deviceQuirks() {
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel 7 Pro");
        // Under the same manufacturer one model string passes and another fails, so the check
        // looks at the model as well as the manufacturer.
        assertTrue(ComposeHelpers.isGoogleDevice());
        ShadowBuild.setModel("Pixel 7a");
        assertFalse(ComposeHelpers.isGoogleDevice());
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("sm-s928b");
        // The brand check accepts this brand with a lowercase model and rejects any other brand.
        assertTrue(ComposeHelpers.isSamsungDevice());
        ShadowBuild.setBrand("other");
        assertFalse(ComposeHelpers.isSamsungDevice());
    }

    @Test
    public void cameraOptionsAndStringSets() {
        CameraConfig config = new CameraConfig();
        config.insertOption(ComposeHelpers.createCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE), 1);
        config.insertOption(ComposeHelpers.createCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE), null);
        config.insertOption(ConfigOption.create("other", Object.class, "token"), 2);
        // Only options made from capture request keys reach the map, and an option whose value is
        // null is dropped, leaving the single AE mode entry.
        assertEquals(Collections.singletonMap(CaptureRequest.CONTROL_AE_MODE, 1), ComposeHelpers.toCaptureRequestMap(config));
        assertArrayEquals(new String[] {"a"}, ComposeHelpers.toStringArray(ComposeHelpers.createStringSet("a")));
    }

    @Test
    public void jobsAndFlows() {
        Job job = JobKt.Job(null);
        // A context with no job counts as active.
        assertTrue(ComposeHelpers.isActive(job) && ComposeHelpers.isActive(EmptyCoroutineContext.INSTANCE));
        assertSame(job, ComposeHelpers.getCurrentJob(job));
        List<Throwable> causes = new ArrayList<>();
        CompletionHandler handler = new CompletionHandler() {
            public boolean onCancelling() {
                return true;
            }

            public void invoke(Throwable cause) {
                causes.add(cause);
            }
        };
        // The handler asks to run on cancelling and is registered on both a plain Job and a
        // JobSupport, so each cancellation below calls it once, giving two causes.
        ComposeHelpers.invokeOnCompletion(job, true, handler);
        JobSupport support = new JobSupport(true);
        ComposeHelpers.invokeOnCompletion(support, true, handler);
        ComposeHelpers.cancelJob(job, null);
        support.cancel((CancellationException) null);
        assertEquals(2, causes.size());
        // After cancellation ensureActive throws, and a context with no job has no current job to
        // return.
        assertThrows(CancellationException.class, () -> ComposeHelpers.ensureActive(job));
        assertThrows(IllegalStateException.class, () -> ComposeHelpers.getCurrentJob(EmptyCoroutineContext.INSTANCE));
        // Consecutive duplicates are dropped, so 1, 1, 2, 2, 1 becomes 1, 2, 1; wrapping the
        // result again, or wrapping a StateFlow, returns the same flow.
        Flow distinct = ComposeHelpers.wrapIfNeeded(FlowKt.flowOf(1, 1, 2, 2, 1));
        assertSame(distinct, ComposeHelpers.wrapIfNeeded(distinct));
        assertEquals(Arrays.asList(1, 2, 1),
                ComposeHelpers.getCurrentValue((scope, c) -> FlowKt.toList(distinct, new ArrayList<>(), (kotlin.coroutines.Continuation) c)));
        Flow state = StateFlowKt.MutableStateFlow(1);
        assertSame(state, ComposeHelpers.wrapIfNeeded(state));
    }

    @Test
    public void segments() {
        Segment first = new Segment(0, null);
        // Searching for id 2 from segment 0 creates the missing segments 1 and 2 through the
        // factory, each linked after the one before it.
        Segment found = (Segment) ComposeHelpers.findSegment(first, 2, (id, prev) -> new Segment((Long) id, (Segment) prev));
        assertEquals(2, found.id);
        assertSame(found, ((Segment) first.next).next);
        ((Segment) first.next).remove();
        // Removing the middle segment links the first segment straight to the found one.
        assertSame(found, first.next);
        found.next = ComposeHelpers.closedToken;
        // Once a segment's next is the closed token, the search returns that token instead of
        // creating a segment, so the factory is never reached.
        assertSame(ComposeHelpers.closedToken, ComposeHelpers.findSegment(first, 3, (id, prev) -> null));
    }

    @Test
    public void executors() throws Exception {
        List<Runnable> posted = new ArrayList<>();
        DispatchQueue queue = ComposeHelpers.createDispatcher(posted::add);
        List<Integer> ran = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int n = i;
            queue.execute(() -> ran.add(n));
        }
        // Three executions post only one runnable, and running it drains the queued tasks in the
        // order they were submitted.
        assertEquals(1, posted.size());
        posted.get(0).run();
        assertEquals(Arrays.asList(0, 1, 2), ran);

        assertSame(ComposeHelpers.getMainScheduler(), ComposeHelpers.getMainScheduler());
        ScheduledFuture<String> later = ComposeHelpers.getMainScheduler().schedule(() -> "done", 5, TimeUnit.SECONDS);
        // The main scheduler runs on the paused main looper, so a 5 s task is not done after 4 s
        // of looper time and finishes after one more second.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(later.isDone());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("done", later.get());
    }

    @Test
    public void closingAndViews() {
        IOException closeFailure = new IOException("close");
        AutoCloseable failing = () -> {
            throw closeFailure;
        };
        RuntimeException primary = new RuntimeException();
        ComposeHelpers.closeWithException(failing, primary);
        // When a primary exception exists, the close failure is attached to it as suppressed
        // instead of being thrown.
        assertSame(closeFailure, primary.getSuppressed()[0]);
        // With no primary exception, the close failure itself is thrown.
        assertSame(closeFailure, assertThrows(IOException.class, () -> ComposeHelpers.closeWithException(failing, null)));

        ModifierNodeRef node = new ModifierNodeRef();
        // A node with no layout node has no view to return, so the call throws.
        assertThrows(IllegalStateException.class, () -> ComposeHelpers.getInteropView(node));
        node.layoutNode = new LayoutNode();
        View view = new View(RuntimeEnvironment.getApplication());
        node.layoutNode.interopHost = new InteropHost(view);
        assertSame(view, ComposeHelpers.getInteropView(node));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ellipsisOffsets() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(10);
        Layout.Alignment[] aligns = {Layout.Alignment.ALIGN_OPPOSITE, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_NORMAL};
        float[] expected = {45, 22.5f, 0, -42, -21.5f, 0};
        for (int i = 0; i < 6; i++) {
            // Lays out 150 characters in one line of width 50, ellipsized in the middle to width
            // 100; the first three runs use a left-to-right letter and the last three a
            // right-to-left one, each under opposite, centre and normal alignment.
            StaticLayout layout = StaticLayout.Builder.obtain((i < 3 ? "a" : "\u05d0").repeat(150), 0, 150, paint, 50)
                    .setAlignment(aligns[i % 3]).setEllipsize(TextUtils.TruncateAt.MIDDLE).setEllipsizedWidth(100)
                    .setMaxLines(1).build();
            float ltr = ComposeHelpers.getEllipsisOffsetLtr(layout, 0, paint);
            float rtl = ComposeHelpers.getEllipsisOffsetRtl(layout, 0, paint);
            assertEquals(expected[i], i < 3 ? ltr : rtl, 0.01f);
            // The offset for the other direction is always exactly 0.
            assertEquals(0f, i < 3 ? rtl : ltr, 0f);
        }
    }

    @Test
    public void displayCornersAndEmoji() {
        Display display = ShadowDisplay.getDefaultDisplay();
        // The default shadowed display has no rounded corners, so the lookup gives null.
        assertNull(ComposeHelpers.getRoundedCornerInfo(display, RoundedCorner.POSITION_TOP_RIGHT));
        DisplayInfo info = DisplayManagerGlobal.getInstance().getDisplayInfo(0);
        RoundedCorner[] corners = new RoundedCorner[4];
        for (int i = 0; i < 4; i++) {
            corners[i] = new RoundedCorner(i, i * 5, 6, 7);
        }
        info.roundedCorners = new RoundedCorners(corners);
        // Tells the shadowed display manager that the display changed, so the Display object picks
        // up the new corner list.
        ReflectionHelpers.callInstanceMethod(Shadow.extract(DisplayManagerGlobal.getInstance()), "changeDisplay",
                ClassParameter.from(int.class, 0), ClassParameter.from(DisplayInfo.class, info));
        RoundedCornerInfo corner = ComposeHelpers.getRoundedCornerInfo(display, RoundedCorner.POSITION_BOTTOM_RIGHT);
        assertEquals(2, corner.position);
        // Corner i has radius i times 5, so bottom right, at position 2, has radius 10.
        assertEquals(10, corner.radius);
        assertEquals(new Point(6, 7), corner.center);
        // The loaded set is the same instance the emoji library exposes.
        assertSame(EmojiConsistency.getEmojiConsistencySet(), ComposeHelpers.loadEmojiConsistencySet());
    }
}
