package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComposeHelpersAppTest {

    @Test
    public void relativeTime() {
        long now = 1_000_000_000L;
        assertEquals("never", ComposeHelpers.formatRelativeTime(0, now));
        assertEquals("just now", ComposeHelpers.formatRelativeTime(now - 44_999, now));
        assertEquals("just now", ComposeHelpers.formatRelativeTime(now + 60_000, now));
        assertEquals("1 min ago", ComposeHelpers.formatRelativeTime(now - 45_000, now));
        assertEquals("59 min ago", ComposeHelpers.formatRelativeTime(now - 3_599_999, now));
        assertEquals("1 h ago", ComposeHelpers.formatRelativeTime(now - 7_199_999, now));
        assertEquals("3 d ago", ComposeHelpers.formatRelativeTime(now - 3 * 86_400_000L, now));
    }

    @Test
    public void timestamps() {
        SessionController.init(RuntimeEnvironment.getApplication());
        String today = ComposeHelpers.formatTimestamp(org.robolectric.shadows.ShadowSystem.currentTimeMillis());
        assertTrue(today, today.matches("\\d{1,2}:\\d{2}\\D{0,4}"));
        long march5 = new GregorianCalendar(2020, Calendar.MARCH, 5, 14, 30).getTimeInMillis();
        String date = ComposeHelpers.formatTimestamp(march5);
        assertTrue(date, date.contains("Mar 5") && !date.contains(":"));
        String full = ComposeHelpers.formatDateTimeFull(march5);
        assertTrue(full, full.contains("Mar 5") && full.contains("2:30"));
    }

    @Test
    public void tickerRenewsTheTime() throws Exception {
        List<Long> seen = new ArrayList<>();
        w51 composer = new w51();
        composer.setContent((ComposableFunction) (c, changed) -> {
            seen.add(ComposeHelpers.rememberTicker(0, 0, 20L, (Composer) c));
            return im3.a;
        });
        long first = seen.get(0);
        for (int i = 0; i < 50 && seen.get(seen.size() - 1) == first; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(seen.get(seen.size() - 1) > first);
    }

    @Test
    public void rememberImageFromCacheOrFile() throws Exception {
        SessionController.images = null;
        assertNull(image(null, null, false));
        try {
            image("k", null, false);
            fail();
        } catch (kotlin.UninitializedPropertyAccessException expected) {
        }
        SessionController.images = new ImageCache(10);
        ImageResource cached = new ImageResource(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        SessionController.images.put("k_t", cached);
        assertSame(cached, image("k", null, true));
        assertNull(image("k", null, false));

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        List<ImageResource> seen = new ArrayList<>();
        w51 composer = compose("m", photo.getPath(), false, seen);
        for (int i = 0; i < 100 && seen.get(seen.size() - 1) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(seen.get(seen.size() - 1));
        assertSame(seen.get(seen.size() - 1), SessionController.images.get("m"));
        composer.dispose();
    }

    @Test
    public void timedDisplayIsATenDpColouredBox() {
        w51 composer = new w51();
        composer.setContent((ComposableFunction) (c, changed) -> {
            ComposeHelpers.TimedDisplay(0xFF00FF0000000000L, null, (Composer) c, 0, 2);
            return im3.a;
        });
        UiNode box = composer.rootNode.children.get(0);
        assertEquals("Box", box.name());
        assertTrue(box.modifier.toString(), box.modifier.toString().contains("size(10.0, 10.0)")
                && box.modifier.toString().contains("ff00ff0000000000"));
    }

    private static ImageResource image(String key, String fallback, boolean thumbnail) {
        List<ImageResource> seen = new ArrayList<>();
        compose(key, fallback, thumbnail, seen).dispose();
        return seen.get(0);
    }

    private static w51 compose(String key, String fallback, boolean thumbnail, List<ImageResource> seen) {
        w51 composer = new w51();
        composer.setContent((ComposableFunction) (c, changed) -> {
            seen.add(ComposeHelpers.rememberImage(key, fallback, thumbnail, (Composer) c));
            return im3.a;
        });
        return composer;
    }
}
