/*
 * Opens the Map screen from the signed-in list and checks its printed view. The view has a people
 * source with a labelled point per recorded position and a photos source with unlabelled pins.
 * Each test starts a fresh SyncServer with Ann and Ben, signs in as Ann, and closes the app and
 * call work afterwards. With the server stopped, the screen shows the connection error below
 * Close.
 */
package unnamed;

import static org.junit.Assert.*;

import com.galnolia.sync.data.ConversationDto;
import com.galnolia.sync.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.SyncServer;

/** The signed-in list's "Map", through MainActivity against the server stand-in: Ann is the app. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    private SyncServer server;
    /**
     * Ids returned by addUser, needed to record positions and pins for each user.
     */
    private long annId;
    private long benId;

    @Before
    public void setUp() throws Exception {
        server = new SyncServer(0).start();
        annId = server.addUser("1234", "Ann");
        benId = server.addUser("5678", "Ben");
    }

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        SessionWork.stop(SessionController.callController());
        server.stop();
    }

    private MainActivity start() throws Exception {
        return AppStart.run(server, "http://127.0.0.1:" + server.port(), "", "", null, "type PIN 1234; press Unlock",
                new StringBuilder()).get();
    }

    @Test
    public void mapShowsThePeopleLabelledAndThePhotoPins() throws Exception {
        MainActivity main = start();
        // Creates the conversation through the app's api on a blocking coroutine, so the photo pin
        // can refer to its id.
        ConversationDto conv = (ConversationDto) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> SessionController.api().createConversation("General", "group", c));
        server.recordPosition(annId, 52.5, 13.25, 10, 1);
        server.recordPosition(benId, 48.75, 2.5, 10, 2);
        // Ben places the pin in that conversation, but only its coordinates are printed.
        server.addPhotoPin("p1", conv.getId(), benId, "m1", 41.5, 12.25, 3);
        ComposeScreen.press(main, "Map");
        String shown = AppStart.settle(main);
        assertTrue(shown, shown.startsWith("AndroidView label=\"MapView\"\n  Source \"people\"\n"
                + "    Point \"Ann\" 52.5, 13.25\n    Point \"Ben\" 48.75, 2.5\n"
                + "  Source \"photos\"\n    Point 41.5, 12.25\nButton\n  Text \"Close\"\n"));
        ComposeScreen.press(main, "Close");
        shown = AppStart.settle(main);
        assertTrue(shown, shown.contains("Text \"Map\"") && !shown.contains("MapView"));
    }

    @Test
    public void emptyMapShowsEmptySourcesAndAFailedFetchItsError() throws Exception {
        MainActivity main = start();
        ComposeScreen.press(main, "Map");
        String shown = AppStart.settle(main);
        assertTrue(shown, shown.equals("AndroidView label=\"MapView\"\n  Source \"people\"\n  Source \"photos\"\n"
                + "Button\n  Text \"Close\"\n"));
        ComposeScreen.press(main, "Close");
        int port = server.port();
        // Stopping the server makes the next Map fetch fail, and the port read before stopping
        // appears in the error text.
        server.stop();
        ComposeScreen.press(main, "Map");
        shown = AppStart.settle(main);
        assertTrue(shown, shown.endsWith("Button\n  Text \"Close\"\nText \"Failed to connect to /127.0.0.1:" + port + "\"\n"));
    }
}
