/*
 * Tests LoadTask, which a helper builds with a name, the Robolectric application context and a
 * payload before call(). Type 0 treats the payload as one LoadRequest and lets a null payload
 * raise NullPointerException. Other types take a list of requests and report a failure, here a
 * null list, as result -3 instead of throwing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadTaskTest {

    /**
     * Each task gets a distinct name from its type; for example, type 2 gives "font-2".
     */
    private static LoadTask task(int type, Object payload) {
        LoadTask task = new LoadTask((byte) type);
        task.name = "font-" + type;
        task.context = RuntimeEnvironment.getApplication();
        task.payload = payload;
        return task;
    }

    @Test
    public void typeZeroLoadsOneRequestAndLetsErrorsThrough() {
        LoadRequest request = new LoadRequest(new FontRequest("no.such.provider", "no.such.package", "name=Sans"));
        LoadResult result = (LoadResult) task(0, request).call();
        // A provider that does not exist yields result -1 with no typeface rather than an
        // exception.
        assertEquals(-1, result.result);
        assertNull(result.typeface);
        assertThrows(NullPointerException.class, () -> task(0, null).call());
    }

    @Test
    public void otherTypesLoadAListAndTurnFailuresIntoLoadError() {
        LoadRequest request = new LoadRequest(new FontRequest("no.such.provider", "no.such.package", "name=Sans"));
        assertEquals(-1, ((LoadResult) task(1, new ArrayList<>(Collections.singletonList(request))).call()).result);
        assertEquals(-3, ((LoadResult) task(2, null).call()).result);
    }
}
