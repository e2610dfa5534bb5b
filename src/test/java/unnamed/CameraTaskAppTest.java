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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

/** The app's bodies of CameraTaskContinuation: outbox photos, cached bitmaps, the camera permission. */
@RunWith(RobolectricTestRunner.class)
public class CameraTaskAppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void undecodableDataGivesNoBitmap() {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    static Object run(int label, Object receiver, Object argument, Object value) {
        return new CameraTaskContinuation(receiver, argument, (Continuation2) null, (byte) label).invoke(value, null);
    }

    private File jpeg(String name, int width, int height) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void photoIsRotatedScaledAndSavedToTheOutbox() throws IOException {
        File source = jpeg("shot.jpg", 4400, 1000);
        ExifInterface exif = new ExifInterface(source.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        PhotoResult result = (PhotoResult) run(12, context, source, null);

        assertFalse(source.exists());
        File outbox = new File(context.getFilesDir(), "outbox");
        assertEquals(outbox, result.photo.getParentFile());
        String name = result.photo.getName();
        assertTrue(name.matches("[0-9a-f-]{36}\\.jpg"));
        assertEquals(name.replace(".jpg", "_t.jpg"), result.thumbnail.getName());
        // Sampled by 2 to 2200x500, turned a quarter, capped at 2048 on the longer side.
        Bitmap photo = BitmapFactory.decodeFile(result.photo.getPath());
        assertEquals(2048, photo.getHeight());
        assertEquals(465, photo.getWidth());
        Bitmap thumbnail = BitmapFactory.decodeFile(result.thumbnail.getPath());
        assertEquals(360, thumbnail.getHeight());
    }

    @Test
    public void unreadablePhotoFailsAndAnIoErrorKeepsTheSource() throws IOException {
        File garbage = new File(context.getCacheDir(), "bad.jpg");
        Files.write(garbage.toPath(), new byte[] {1, 2, 3, 4});
        try {
            run(12, context, garbage, null);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Could not read photo", e.getMessage());
        }

        File source = jpeg("kept.jpg", 40, 30);
        File outbox = new File(context.getFilesDir(), "outbox");
        deleteTree(outbox);
        Files.write(outbox.toPath(), new byte[0]);
        try {
            run(12, context, source, null);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
        assertTrue(source.exists());
        outbox.delete();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    @Test
    public void bitmapsComeThroughTheCache() throws IOException {
        SyncRepository repository = new SyncRepository(new BitmapCache(4));
        String path = jpeg("pic.jpg", 8, 6).getAbsolutePath();

        ImageResource first = (ImageResource) run(9, repository, path, null);
        assertEquals(8, first.bitmap.getWidth());
        assertSame(first, repository.bitmapCache.get(path));
        assertSame(first, run(9, repository, path, null));

        File garbage = new File(context.getCacheDir(), "junk.png");
        Files.write(garbage.toPath(), new byte[] {9, 9});
        assertNull(run(9, repository, garbage.getAbsolutePath(), null));
        assertNull(repository.bitmapCache.get(garbage.getAbsolutePath()));
    }

    @Test
    public void cameraPermissionAndProviderOnlyWhileTheStateIsFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionResult launcher = new PermissionResult(activity, 7);
        run(6, launcher, new MutableState(true), null);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        run(6, launcher, new MutableState(false), null);
        assertArrayEquals(new String[] {"android.permission.CAMERA"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        int[] triggered = {0};
        ValueProvider provider = () -> ++triggered[0];
        run(2, provider, new MutableState(true), null);
        assertEquals(0, triggered[0]);
        run(2, provider, new MutableState(false), null);
        assertEquals(1, triggered[0]);
    }
}
