/*
 * Tests the app's coroutine bodies in CameraTaskContinuation, each chosen by its label: saving a
 * captured photo to the outbox, loading bitmaps through a cache, and asking for the camera
 * permission. Each body is driven through start, which runs it to completion inside runBlocking on
 * the test thread, and results or thrown exceptions come straight back to the test. Files are
 * written into the Robolectric application's cache and files directories and read back to check
 * sizes and placement.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import kotlin.jvm.functions.Function0;

/** The app's bodies of CameraTaskContinuation: outbox photos, cached bitmaps, the camera permission. */
@RunWith(RobolectricTestRunner.class)
public class CameraTaskAppTest {
    /**
     * The Robolectric application supplies the real cache and files directories that the photo
     * bodies read and write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void undecodableDataGivesNoBitmap() {
        // With invalid image data disallowed, Robolectric's BitmapFactory returns null for bytes
        // it cannot decode, so the "unreadable" branches of the bodies are actually reached.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /**
     * Calls the body directly with a null continuation, so it runs synchronously and its return
     * value is whatever the body produced before any suspension; the trailing null fills the
     * second parameter of invoke.
     */
    static Object run(int label, Object receiver, Object argument, Object value) {
        return new CameraTaskContinuation(receiver, argument, (Continuation) null, (byte) label).invoke(value, null);
    }

    /** Starts the body as the app's coroutines do, through a kotlinx builder. */
    static Object start(int label, Object receiver, Object argument) throws InterruptedException {
        // runBlocking gives the body a real continuation and context, so bodies that suspend
        // complete before start returns, and any exception they throw is rethrown here.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new CameraTaskContinuation(receiver, argument, (Continuation) null, (byte) label));
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as JPEG at quality 90, giving the photo
     * bodies a decodable file with known dimensions.
     */
    private File jpeg(String name, int width, int height) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Checks the full photo path: EXIF rotation, downsampling, size cap, outbox naming and removal
     * of the source.
     */
    @Test
    public void photoIsRotatedScaledAndSavedToTheOutbox() throws Exception {
        File source = jpeg("shot.jpg", 4400, 1000);
        ExifInterface exif = new ExifInterface(source.getAbsolutePath());
        // EXIF orientation 6 asks for a quarter turn, so the stored 4400x1000 image should come
        // out taller than it is wide.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        PhotoResult result = (PhotoResult) start(12, context, source);

        // The body moves the photo, so the source file in the cache must be gone once it succeeds.
        assertFalse(source.exists());
        File outbox = new File(context.getFilesDir(), "outbox");
        assertEquals(outbox, result.photo.getParentFile());
        String name = result.photo.getName();
        // The stored name is 36 hex-and-dash characters, the length of a random UUID string, plus
        // the jpg extension.
        assertTrue(name.matches("[0-9a-f-]{36}\\.jpg"));
        // The thumbnail sits next to the photo and shares its base name with a _t suffix.
        assertEquals(name.replace(".jpg", "_t.jpg"), result.thumbnail.getName());
        // Sampled by 2 to 2200x500, turned a quarter, capped at 2048 on the longer side.
        Bitmap photo = BitmapFactory.decodeFile(result.photo.getPath());
        assertEquals(2048, photo.getHeight());
        // 500 wide by 2200 tall after the turn, scaled by 2048/2200 gives 500 * 0.9309 = 465.45,
        // truncated to 465.
        assertEquals(465, photo.getWidth());
        Bitmap thumbnail = BitmapFactory.decodeFile(result.thumbnail.getPath());
        // Only the thumbnail height is checked: 360 on its longer side.
        assertEquals(360, thumbnail.getHeight());
    }

    /**
     * Two failures: bytes that do not decode, then an output location that cannot be created.
     */
    @Test
    public void unreadablePhotoFailsAndAnIoErrorKeepsTheSource() throws Exception {
        File garbage = new File(context.getCacheDir(), "bad.jpg");
        Files.write(garbage.toPath(), new byte[] {1, 2, 3, 4});
        try {
            start(12, context, garbage);
            fail();
        } catch (IllegalStateException e) {
            // Undecodable bytes make decoding return null, and the body turns that into
            // IllegalStateException with this exact message.
            assertEquals("Could not read photo", e.getMessage());
        }

        File source = jpeg("kept.jpg", 40, 30);
        File outbox = new File(context.getFilesDir(), "outbox");
        deleteTree(outbox);
        // A plain file where the outbox directory should be makes directory creation fail, so
        // saving throws an IOException.
        Files.write(outbox.toPath(), new byte[0]);
        try {
            start(12, context, source);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
        // The source is deleted only after a successful save, so on the IOException it is still
        // there.
        assertTrue(source.exists());
        // Removes the placeholder file so later tests can create the outbox directory again.
        outbox.delete();
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * The bitmap body consults the repository's cache first, stores decoded images and caches
     * nothing for undecodable files.
     */
    @Test
    public void bitmapsComeThroughTheCache() throws Exception {
        // The cache is created with a capacity of 4, ample for the single entry this test stores.
        SyncRepository repository = new SyncRepository(new BitmapCache(4));
        String path = jpeg("pic.jpg", 8, 6).getAbsolutePath();

        ImageResource first = (ImageResource) start(9, repository, path);
        assertEquals(8, first.bitmap.getWidth());
        // A successful decode is put into the cache under the path string it was asked for.
        assertSame(first, repository.bitmapCache.get(path));
        // A second request returns the same cached object rather than decoding the file again.
        assertSame(first, start(9, repository, path));

        File garbage = new File(context.getCacheDir(), "junk.png");
        Files.write(garbage.toPath(), new byte[] {9, 9});
        // Two bytes cannot be decoded, so the body returns null and the next assertion shows
        // nothing was cached for that path.
        assertNull(start(9, repository, garbage.getAbsolutePath()));
        assertNull(repository.bitmapCache.get(garbage.getAbsolutePath()));
    }

    /**
     * Both bodies act only while the given state holds false; a true state makes them do nothing.
     */
    @Test
    public void cameraPermissionAndProviderOnlyWhileTheStateIsFalse() throws InterruptedException {
        var screen = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = screen.get();
        // The second argument, 7, is passed through as this launcher's request code.
        PermissionResult launcher = new PermissionResult(activity, 7);
        start(6, launcher, new MutableState(true));
        // With the state true, no permission request reaches the activity.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        start(6, launcher, new MutableState(false));
        assertArrayEquals(new String[] {"android.permission.CAMERA"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        int[] triggered = {0};
        // Counts calls so the test can see whether the body invoked the provider.
        Function0 provider = () -> ++triggered[0];
        start(2, provider, new MutableState(true));
        assertEquals(0, triggered[0]);
        start(2, provider, new MutableState(false));
        assertEquals(1, triggered[0]);
        // Closing the controller finishes the activity so it does not outlive the test.
        screen.close();
    }
}
