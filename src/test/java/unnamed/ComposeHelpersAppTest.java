/*
 * Drives the time formatting, ticker, image loading and modifier helpers of ComposeHelpers through
 * a real composer under Robolectric. Composable helpers are run by handing a lambda to
 * ComposerImpl.setContent and recording each value they return, so each new list entry marks a
 * recomposition. Asynchronous results are waited for by advancing the paused main looper in a
 * bounded loop or with SessionWork.await. The image tests share the static
 * SessionController.images cache, so each step sets that cache up before composing.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class ComposeHelpersAppTest {

    @Test
    public void relativeTime() {
        // A fixed clock for the test; every case is an offset from it, and 0 means no time was
        // ever recorded.
        long now = 1_000_000_000L;
        assertEquals("never", ComposeHelpers.formatRelativeTime(0, now));
        // Anything under 45 000 ms counts as just now, and a timestamp 60 s in the future is also
        // reported as just now rather than as a negative age.
        assertEquals("just now", ComposeHelpers.formatRelativeTime(now - 44_999, now));
        assertEquals("just now", ComposeHelpers.formatRelativeTime(now + 60_000, now));
        // Minutes and hours are truncated: 3 599 999 ms is 59.99 min and shows 59, while 7 199 999
        // ms is 1.99 h and shows 1 h.
        assertEquals("1 min ago", ComposeHelpers.formatRelativeTime(now - 45_000, now));
        assertEquals("59 min ago", ComposeHelpers.formatRelativeTime(now - 3_599_999, now));
        assertEquals("1 h ago", ComposeHelpers.formatRelativeTime(now - 7_199_999, now));
        assertEquals("3 d ago", ComposeHelpers.formatRelativeTime(now - 3 * 86_400_000L, now));
    }

    @Test
    public void timestamps() {
        SessionController.init(RuntimeEnvironment.getApplication());
        String today = ComposeHelpers.formatTimestamp(org.robolectric.shadows.ShadowSystem.currentTimeMillis());
        // A time from today shows only hour and minutes, with up to four trailing non-digit
        // characters allowed for a 12-hour suffix.
        assertTrue(today, today.matches("\\d{1,2}:\\d{2}\\D{0,4}"));
        // GregorianCalendar months are zero-based, so the named constant is used; the instant is
        // built in the default time zone.
        long march5 = new GregorianCalendar(2020, Calendar.MARCH, 5, 14, 30).getTimeInMillis();
        String date = ComposeHelpers.formatTimestamp(march5);
        // An older date shows only month and day with no clock time, while the full form keeps
        // both; the 2:30 check matches the 12-hour rendering of 14:30.
        assertTrue(date, date.contains("Mar 5") && !date.contains(":"));
        String full = ComposeHelpers.formatDateTimeFull(march5);
        assertTrue(full, full.contains("Mar 5") && full.contains("2:30"));
    }

    @Test
    public void tickerRenewsTheTime() throws Exception {
        List<Long> seen = new ArrayList<>();
        ComposerImpl composer = new ComposerImpl();
        composer.setContent((Function2) (c, changed) -> {
            // The ticker is asked to renew every 20 ms, and each recomposition appends the time it
            // holds at that moment.
            seen.add(ComposeHelpers.rememberTicker(0, 0, 20L, (Composer) c));
            return Unit.INSTANCE;
        });
        long first = seen.get(0);
        // Sleeping for real and advancing the main looper by the same 20 ms lets the ticker's
        // scheduled update run; the 3000-step cap ends the loop after about a minute if no newer
        // time ever arrives.
        for (int i = 0; i < 3000 && seen.get(seen.size() - 1) == first; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(seen.get(seen.size() - 1) > first);
        // Disposing ends the composition, so the ticker stops scheduling work once the test is
        // over.
        composer.dispose();
    }

    @Test
    public void rememberImageFromCacheOrFile() throws Exception {
        SessionController.images = null;
        // With no cache, a null key still yields null, but any real key reaches the uninitialised
        // cache property and throws.
        assertNull(image(null, null, false));
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> image("k", null, false));
        SessionController.images = new ImageCache(10);
        ImageResource cached = new ImageResource(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        // Thumbnails are stored under the key plus a _t suffix, so only the thumbnail lookup finds
        // this entry and the full lookup for the same key gets null.
        SessionController.images.put("k_t", cached);
        assertSame(cached, image("k", null, true));
        assertNull(image("k", null, false));
        // The same key with the thumbnail flag turned off loads the full image, not the thumbnail.
        ImageResource full = new ImageResource(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        SessionController.images.put("k", full);
        // Keeping the flag in snapshot state means flipping it recomposes the same composition
        // instead of starting a new one.
        MutableState thumbnail = SnapshotStateKt.create(true);
        List<ImageResource> shown = new ArrayList<>();
        ComposerImpl flipped = new ComposerImpl();
        flipped.setContent((Function2) (c, changed) -> {
            shown.add(ComposeHelpers.rememberImage("k", null, (Boolean) thumbnail.getValue(), (Composer) c));
            return Unit.INSTANCE;
        });
        thumbnail.setValue(false);
        // Waits for the recomposition caused by the flag change to return the full image from the
        // cache.
        SessionWork.await(() -> shown.get(shown.size() - 1) == full);
        flipped.dispose();

        // A real 4 by 4 JPEG on disk serves as the fallback path for a key that is not cached.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        List<ImageResource> seen = new ArrayList<>();
        ComposerImpl composer = compose("m", photo.getPath(), false, seen);
        // The first composition records null; the file loads asynchronously, so the loop keeps
        // idling the main looper, for up to 6000 steps of 10 ms, until a later composition sees
        // the image.
        for (int i = 0; i < 6000 && seen.get(seen.size() - 1) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(seen.get(seen.size() - 1));
        // A loaded full image is put into the cache under the bare key, the same key that a later
        // full lookup reads.
        assertSame(seen.get(seen.size() - 1), SessionController.images.get("m"));
        composer.dispose();
    }

    @Test
    public void timedDisplayIsATenDpColouredBox() {
        ComposerImpl composer = new ComposerImpl();
        composer.setContent((Function2) (c, changed) -> {
            ComposeHelpers.TimedDisplay(0xFF00FF0000000000L, null, (Composer) c, 0, 2);
            return Unit.INSTANCE;
        });
        // TimedDisplay emits a single Box whose modifier string carries a 10 by 10 size and the
        // colour passed in, written in hexadecimal.
        UiNode box = composer.rootNode.children.get(0);
        assertEquals("Box", box.name());
        assertTrue(box.modifier.toString(), box.modifier.toString().contains("size(10.0, 10.0)")
                && box.modifier.toString().contains("ff00ff0000000000"));
    }

    @Test
    public void libraryComposables() {
        Function0 onClick = () -> null;
        ClickableElement plain = (ClickableElement) ComposeHelpers.sendRequest(ModifierCompanion.instance, false, "x", onClick, 3);
        // With no extra options the click modifier is enabled, uses the local indication and has
        // no click label.
        assertTrue(plain.enabled && plain.useLocalIndication && plain.onClickLabel == null);
        Indication ripple = new Indication() {};
        // Given an interaction source and a plain Indication, the result puts a separate
        // indication element outside a click element that carries no indication of its own.
        CombinedModifier chained = (CombinedModifier) ComposeHelpers.collectFlow(ModifierCompanion.instance, new MutableInteractionSource(), ripple, true, null, onClick, 16);
        assertSame(ripple, ((IndicationModifierElement) chained.outer).indication);
        assertNull(((ClickableElement) chained.inner).indication);
        // With no interaction source, a plain Indication is kept inside a composed clickable,
        // while an IndicationNodeFactory goes straight into the click element.
        assertSame(ripple, ((ComposedClickable) ComposeHelpers.collectFlow(ModifierCompanion.instance, null, ripple, true, null, onClick, 16)).indication);
        IndicationNodeFactory factory = new IndicationNodeFactory() {};
        assertSame(factory, ((ClickableElement) ComposeHelpers.collectFlow(ModifierCompanion.instance, null, factory, true, null, onClick, 16)).indication);

        List<Object> seen = new ArrayList<>();
        new ComposerImpl().setContent((Function2) (c, changed) -> {
            seen.add(ComposeHelpers.rememberButtonColors((Composer) c));
            // ScreenContent passes its holder to the content and also provides it under
            // localDensity, so the value consumed there is the same object.
            ComposeHelpers.ScreenContent((holder, c2, ch) -> seen.add(holder) && seen.add(((Composer) c2).consume(SaveableStateRegistryKt.localDensity)), (Composer) c, 0);
            return Unit.INSTANCE;
        });
        CheckboxColors colors = (CheckboxColors) seen.get(0);
        assertEquals(ColorKt.fromArgb(0xFF6750A4), colors.checkedContainerColor);
        // The disabled border is a second colour at 38 percent alpha.
        assertEquals(ColorKt.withAlpha(0.38f, ColorKt.fromArgb(0xFF1D1B20)), colors.disabledBorderColor);
        assertTrue(seen.get(1) instanceof LazySaveableStateHolder);
        assertSame(seen.get(1), seen.get(2));
    }

    /**
     * Composes once and disposes straight away, returning only the value seen in the first
     * composition.
     */
    private static ImageResource image(String key, String fallback, boolean thumbnail) {
        List<ImageResource> seen = new ArrayList<>();
        compose(key, fallback, thumbnail, seen).dispose();
        return seen.get(0);
    }

    /**
     * Leaves the composer running so callers can watch later recompositions append to seen; the
     * caller must dispose it.
     */
    private static ComposerImpl compose(String key, String fallback, boolean thumbnail, List<ImageResource> seen) {
        ComposerImpl composer = new ComposerImpl();
        composer.setContent((Function2) (c, changed) -> {
            seen.add(ComposeHelpers.rememberImage(key, fallback, thumbnail, (Composer) c));
            return Unit.INSTANCE;
        });
        return composer;
    }
}
