/*
 * Checks several separate roles of ApiClient, each chosen by which fields a test assigns. The
 * roles are tint lists and drawable tinting, a capture node that matches images and failures to a
 * pending request, a schema identity writer, and a loader for two asset lists. The capture tests
 * share one node and reader, which request wires up. The same setup records processed inputs,
 * reissued requests and reported errors in lists that the assertions read.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import com.galnolia.sync.R;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tint, capture-node, schema identity and asset roles of ApiClient. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {
    /**
     * State arrays used to read colours for the enabled and disabled states.
     */
    private static final int ON = android.R.attr.state_enabled;
    private static final int[] OFF = ThemeColors.DISABLED_STATES;
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Sync);

    @Test
    public void tintListsByDrawable() {
        // The three int arrays name extra drawable ids: ids 11 and 13 get tint lists of their own,
        // and 14, listed nowhere, gets none.
        ApiClient tints = new ApiClient((byte) 0);
        tints.headers = new int[] {11};
        tints.tags = new int[0];
        tints.config = new int[] {13};
        // Known drawables map to the theme's matching colour state list, compared through its
        // string form.
        assertEquals(context.getColorStateList(R.color.abc_tint_edittext).toString(),
                tints.getTintList(context, R.drawable.abc_edit_text_material).toString());

        var thumb = tints.getTintList(context, R.drawable.abc_switch_thumb_material);
        assertEquals(0xFF3F51B5, thumb.getColorForState(new int[] {ON, android.R.attr.state_checked}, 0));
        assertEquals(0xFFF1F1F1, thumb.getDefaultColor());
        // The disabled thumb is the default colour with a lower alpha byte.
        assertEquals(0x61F1F1F1, thumb.getColorForState(OFF, 0));

        var button = tints.getTintList(context, R.drawable.abc_btn_colored_material);
        int pressed = button.getColorForState(new int[] {ON, android.R.attr.state_pressed}, 0);
        // Pressed is an overlay composited over the coloured button colour.
        assertEquals(ColorMixer.composite(0x1F000000, 0xFF3F51B5), pressed);
        assertEquals(0x61D6D7D7, ApiClient.createButtonColorStateList(context, 5).getColorForState(OFF, 0));

        assertEquals(0x8A000000, tints.getTintList(context, 11).getDefaultColor());
        assertEquals(context.getColorStateList(R.color.abc_tint_btn_checkable).toString(),
                tints.getTintList(context, 13).toString());
        assertNull(tints.getTintList(context, 14));
    }

    @Test
    public void tintsADrawable() {
        GradientDrawable drawable = new GradientDrawable();
        ApiClient.tintDrawable(drawable, 5, null);
        // A null mode falls back to SRC_IN, and the filter comes from the shared cache rather than
        // being built again.
        assertSame(ColorFilterCache.filterFor(5, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
    }

    private final List<CaptureInput> processed = new ArrayList<>();
    private final List<Object> issued = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * The reader reports a capacity of 4 images.
     */
    private final SafeImageReader reader = new SafeImageReader(() -> 4);
    private final ApiClient node = new ApiClient((byte) 0);

    /**
     * A fake captured image whose tag map holds the given request key; close only records that it
     * was called.
     */
    private static final class Image implements CapturedImage {
        final TagMap tags = new TagMap();
        final int format;
        boolean closed;

        Image(String key, int format) {
            this.format = format;
            tags.values.put(key, 1);
        }

        public CaptureInfo imageInfo() {
            return () -> tags;
        }

        public int getFormat() {
            return format;
        }

        public void close() {
            closed = true;
        }
    }

    /**
     * Wires the shared node to the reader, to an output that records processed inputs, and to the
     * accepted formats, then builds a request whose callback runs inline and records retries and
     * errors.
     */
    private PendingCapture request(int id, int retries, Integer... formats) {
        node.headers = reader;
        node.baseUrl = new CaptureOutput(processed::add);
        node.tags = new InputConfig(Arrays.asList(formats));
        PictureCallback callback = new PictureCallback(new PictureRequest(retries, Runnable::run, errors::add),
                new TakePictureManager(issued::add));
        return new PendingCapture(id, "key", Arrays.asList(1), Arrays.asList(formats), callback);
    }

    @Test
    public void capacityAndSubmit() {
        PendingCapture request = request(1, 0, 256);
        reader.outstandingImages = 3;
        // Capacity is the reader's capacity minus outstanding images, so 4 minus 3 gives 1; with
        // none left, submitting throws.
        assertEquals(1, node.getCapacity());
        reader.outstandingImages = 4;
        assertThrows(IllegalStateException.class, () -> node.submitRequest(request));
        reader.outstandingImages = 0;
        assertThrows(IllegalStateException.class, () -> node.submitRequest(new PendingCapture(1, "key",
                Arrays.asList(1, 2), Arrays.asList(256), request.callback)));
        node.submitRequest(request);
        assertSame(request, node.url);
        request.callback.completer.setException(new RuntimeException("aborted"));
        // Failing the request's completer clears it as the current request.
        assertNull(node.url);
    }

    @Test
    public void imagesCompleteTheirRequest() {
        PendingCapture request = request(1, 0, 256, 32);
        Image unasked = new Image("key", 256);
        node.onImageAvailable(unasked);
        node.submitRequest(request);
        Image foreign = new Image("other", 256);
        node.onImageAvailable(foreign);
        // An image that arrives with no request, or is tagged for another key, is closed and never
        // processed.
        assertTrue(unasked.closed && foreign.closed && processed.isEmpty());
        Image jpeg = new Image("key", 256);
        node.onImageAvailable(jpeg);
        // The first format alone does not finish the request, which stays current until an image
        // of every format has arrived.
        assertSame(request, node.url);
        node.onImageAvailable(new Image("key", 32));
        assertNull(node.url);
        assertSame(jpeg, processed.get(0).image);
        assertEquals(2, processed.size());
        // Finished images pass to the output unclosed, and the request's callback and future are
        // completed.
        assertTrue(request.callback.completed && request.completionFuture.isDone() && !jpeg.closed);
    }

    @Test
    public void failuresRetryFirstThenReportTheError() {
        PendingCapture request = request(7, 1, 256);
        node.submitRequest(request);
        node.onCaptureFailed(new CaptureFailure(8, new RuntimeException("other")));
        // A failure for another request id is ignored.
        assertSame(request, node.url);
        PictureRequest waiting = new PictureRequest(0, Runnable::run, errors::add);
        request.callback.manager.queue.add(waiting);
        RuntimeException error = new RuntimeException("broken");
        node.onCaptureFailed(new CaptureFailure(7, error));
        assertEquals(Arrays.asList(request.callback.request), issued);
        // With one retry left, the request is reissued directly rather than queued, so the waiting
        // request stays at the front and no error is reported.
        assertSame(waiting, request.callback.manager.queue.peekFirst());
        assertTrue(errors.isEmpty());
        assertNull(node.url);

        node.submitRequest(request(9, 0, 256));
        node.onCaptureFailed(new CaptureFailure(9, error));
        assertEquals(Arrays.asList(error), errors);
        // With no retries, the error goes to the request and nothing is reissued.
        assertEquals(1, issued.size());
    }

    @Test
    public void identityRowIsReplaced() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SqlConnection connection = new SqlConnection(db);
        ApiClient schema = new ApiClient((byte) 0);
        schema.headers = new SchemaDelegate("first");
        schema.updateIdentity(connection);
        schema.headers = new SchemaDelegate("second");
        schema.updateIdentity(connection);
        // Writing the identity twice leaves one row, which carries the latest hash.
        assertEquals("42|second", DatabaseUtils.stringForQuery(db,
                "SELECT group_concat(id || '|' || identity_hash) FROM room_master_table", null));
    }

    @Test
    public void assetListsArePublishedTogether() throws Exception {
        ApiClient lists = new ApiClient((byte) 0);
        lists.baseUrl = "PublicSuffixDatabase.list";
        CountDownLatch loaded = new CountDownLatch(1);
        lists.headers = loaded;
        PlatformRegistry.current = null;
        assertThrows(IllegalStateException.class, lists::readAssetLists);
        // Even when loading fails because no platform is registered, the latch is counted down so
        // that waiters are released.
        assertEquals(0, loaded.getCount());

        PlatformRegistry.initialize(RuntimeEnvironment.getApplication());
        lists.headers = new CountDownLatch(1);
        lists.readAssetLists();
        // After loading, both the main list and the second list are published, and the latch is
        // released.
        assertTrue(((ByteBlock) lists.requestBody).utf8().contains("\ncom\n"));
        assertEquals("www.ck\n", ((ByteBlock) lists.tags).utf8());
        assertEquals(0, ((CountDownLatch) lists.headers).getCount());
    }
}
