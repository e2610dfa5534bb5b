package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import androidx.camera.camera2.compat.quirk.PreviewUnderExposureQuirk;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraAndHoldersTest {
    @Test
    public void pairInvokerAndBindingHolder() {
        List<String> calls = new ArrayList<>();
        PairInvoker invoker = new PairInvoker((byte) 0);
        invoker.first = x -> calls.add("first " + x);
        invoker.second = x -> calls.add("second " + x);
        assertSame(kotlin.Unit.INSTANCE, invoker.invoke("v"));
        assertEquals(Arrays.asList("first v", "second v"), calls);
        BindingHolder holder = new BindingHolder();
        holder.binding = new Envelope();
        holder.unbind();
        assertNull(holder.binding);
        assertEquals(0, CoroutineStackTraceUtils.flag);
    }

    @Test
    public void failureInfoSortsAndUnwraps() {
        long start = SystemClock.elapsedRealtime() - 50;
        FailureInfo retry = new FailureInfo(start, new RetryableException("busy", null));
        assertEquals(2, retry.category);
        assertEquals(50, retry.durationMs);
        TimeoutException timeout = new TimeoutException("slow", null);
        FailureInfo timedOut = new FailureInfo(start, new WrappedException("w", timeout));
        assertEquals(2, timedOut.category);
        assertSame(timeout, timedOut.cause);
        assertEquals(1, new FailureInfo(start, new WrappedException("w", new IllegalArgumentException())).category);
        WrappedException bare = new WrappedException("w", null);
        FailureInfo unwrapped = new FailureInfo(start, bare);
        assertEquals(0, unwrapped.category);
        assertSame(bare, unwrapped.cause);
        assertEquals(0, new FailureInfo(start, new IllegalStateException()).category);
    }

    @Test
    public void cameraIdentifierNeedsOneIdForItsInternalId() {
        CameraIdentifier a = new CameraIdentifier();
        a.cameraIds = new ArrayList<>(Arrays.asList("0"));
        assertEquals("0", a.getInternalId());
        CameraIdentifier b = new CameraIdentifier();
        b.cameraIds = new ArrayList<>(Arrays.asList("0", "1"));
        b.compatId = new kk("2");
        assertEquals("CameraIdentifier{cameraIds=0,1, compatId=2}", b.toString());
        assertEquals("CameraIdentifier{cameraIds=0}", a.toString());
        CameraIdentifier c = new CameraIdentifier();
        c.cameraIds = new ArrayList<>(Arrays.asList("0", "1"));
        c.compatId = new kk("2");
        assertEquals(b, c);
        assertEquals(b.hashCode(), c.hashCode());
        assertNotEquals(a, b);
        try {
            b.getInternalId();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("getInternalId() is only available for single-camera identifiers.", e.getMessage());
        }
    }

    private static int template(Config config, Option option) {
        Object value = config.retrieveOption(option);
        return value instanceof ConfigOptions ? ((ConfigOptions) value).repeatingCapture.templateType : ((CaptureTemplate) value).templateType;
    }

    @Test
    public void useCaseConfigTemplatesPerType() {
        Context context = RuntimeEnvironment.getApplication();
        UseCaseConfigFactory factory = new UseCaseConfigFactory();
        factory.provider = new ConfigSource(context.getSystemService(WindowManager.class));
        Config capture = factory.getConfig(UseCaseType.IMAGE_CAPTURE, 2);
        assertEquals(1, template(capture, CameraOptions.CANDIDATE_OPTIONS));
        assertEquals(5, template(capture, CameraOptions.ROTATION_MODE));
        assertSame(CaptureModes.MAXIMIZE_QUALITY, capture.retrieveOption(CameraOptions.CAPTURE_MODE));
        assertSame(BufferFormats.DEFAULT_FORMAT, capture.retrieveOption(CameraOptions.BUFFER_FORMAT));
        assertFalse(capture.containsOption(TargetOptions.TARGET_RESOLUTION));
        assertEquals(2, template(factory.getConfig(UseCaseType.IMAGE_CAPTURE, 0), CameraOptions.ROTATION_MODE));
        Config video = factory.getConfig(UseCaseType.VIDEO_CAPTURE, 0);
        assertEquals(3, template(video, CameraOptions.CANDIDATE_OPTIONS));
        assertEquals(3, template(video, CameraOptions.ROTATION_MODE));
        Config preview = factory.getConfig(UseCaseType.PREVIEW, 0);
        assertSame(PreviewModes.OPTIMIZE_LATENCY, preview.retrieveOption(CameraOptions.CAPTURE_MODE));
        assertNotNull(preview.retrieveOption(TargetOptions.TARGET_RESOLUTION));
        assertEquals(Surface.ROTATION_0, preview.retrieveOption(TargetOptions.TARGET_ROTATION));
        PreviewUnderExposureQuirk quirk = new PreviewUnderExposureQuirk();
        QuirkFinder.get().quirks.add(quirk);
        try {
            video = factory.getConfig(UseCaseType.VIDEO_CAPTURE, 0);
            assertEquals(1, template(video, CameraOptions.CANDIDATE_OPTIONS));
            assertEquals(1, template(video, CameraOptions.ROTATION_MODE));
        } finally {
            QuirkFinder.get().quirks.remove(quirk);
        }
    }

    static final class Image implements sd1 {
        int closes;

        @Override
        public void close() {
            closes++;
        }

        @Override
        public int getWidth() {
            return 640;
        }

        @Override
        public int getHeight() {
            return 480;
        }
    }

    static final class Reader implements vd1 {
        final Surface surface = new Surface(new SurfaceTexture(1));
        final List<Image> images = new ArrayList<>();
        ud1 listener;
        boolean closed;

        public sd1 a() {
            Image image = new Image();
            images.add(image);
            return image;
        }

        public int b() {
            return 35;
        }

        public void close() {
            closed = true;
        }

        public void d() {
            listener = null;
        }

        public int getHeight() {
            return 480;
        }

        public Surface getSurface() {
            return surface;
        }

        public int getWidth() {
            return 640;
        }

        public void m(ud1 l, Executor executor) {
            listener = l;
        }

        public int q() {
            return 2;
        }

        public sd1 s() {
            return null;
        }
    }

    @Test
    public void surfaceWrapperCountsImagesAndClosesWhenTheLastReturns() {
        Reader reader = new Reader();
        SynchronizedSurfaceWrapper wrapper = new SynchronizedSurfaceWrapper(reader);
        assertEquals(640, wrapper.getWidth());
        List<vd1> seen = new ArrayList<>();
        wrapper.m(seen::add, Runnable::run);
        reader.listener.onImageAvailable(reader);
        assertEquals(Arrays.asList(wrapper), seen);
        assertNull(wrapper.s());
        sd1 image = wrapper.a();
        assertEquals(1, wrapper.openCount);
        wrapper.markClosedAndRelease();
        assertFalse(reader.closed);
        image.close();
        image.close();
        assertEquals(1, reader.images.get(0).closes);
        assertEquals(0, wrapper.openCount);
        assertTrue(reader.closed);
        assertFalse(reader.surface.isValid());
    }
}
