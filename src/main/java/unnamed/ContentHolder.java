/*
 * Composes the app's root screen again on each state change, choosing between the unlock screen,
 * the map, the conversation list and one conversation's messages. Slow work goes through
 * background, which runs on a worker thread with request blocking there, then posts the result to
 * the main thread into MutableState values whose changes trigger recomposition. The remembered and
 * fetched helpers depend on the composer's slot order, so each branch must call them in the same
 * order every time; replace groups keep one screen's slots apart from another's. A shared error
 * state collects failures from every screen and is shown under whichever screen is current.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.galnolia.sync.calls.CallActivity;
import com.galnolia.sync.data.ContactDto;
import com.galnolia.sync.data.ConversationDto;
import com.galnolia.sync.data.LoginResult;
import com.galnolia.sync.ui.MainActivity;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import com.galnolia.sync.data.MapDto;
import com.galnolia.sync.data.PhotoPinDto;
import com.galnolia.sync.data.PositionDto;
import org.maplibre.android.MapLibre;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Point;
import kotlin.Unit;

/**
 * Kind 2: MainActivity's root content. Signed out: a PIN field, "Unlock" signing in through the
 * API (a failure shows the server's message), and "Use fingerprint" (fingerprint on, session kept).
 * Signed in: the conversation that {@code activity.conversation} names, its title and messages
 * from the database (refreshed while shown), each with its time and, under the user's own, who has
 * got and read it (a photo with its thumbnail), a text field, Send and "Photo"; while none is
 * named, the conversations from the server, each with its last activity, a tap naming one, a title
 * field and "New conversation", the contacts, each with a voice and a video call button, "Enable
 * fingerprint" (while it is off), "Notifications", "Map" (the map until "Close"), the update offer
 * ("Install" and "Later") and "Sign out"; a tap on a photo message opens the photo. A session
 * error (SessionController's sessionError) shows the lock screen with its text (for
 * update_required, with "Install") until the next sign-in.
 */
public final class ContentHolder implements Function2<Object, Object, Object> {
    /**
     * The interval, in milliseconds, of the main-thread poll that reloads the open conversation
     * from the database.
     */
    private static final long REFRESH_MILLIS = 500;
    public final byte kind;
    public MainActivity activity;
    /** "Later" pressed: the update is not offered again until the next start. */
    private final MutableState updateLater = new MutableState(false);
    /** "Map" pressed: the map is shown, instead of the list, until "Close". */
    private final MutableState mapShown = new MutableState(false);

    public ContentHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        // These two slots come first in the root group. signedIn and error live in the
        // composition, while updateLater and mapShown are fields that last as long as this holder.
        MutableState signedInState = remembered(composer, false);
        MutableState errorState = remembered(composer, null);
        // The session error is read on every composition. A non-null value forces the unlock
        // screen even after sign-in, and signIn clears it.
        Task sessionError = (Task) SessionController.sessionError.getValue();
        if (!(Boolean) signedInState.getValue() || sessionError != null) {
            // Each screen uses its own group key (1, 25, 2, 3), so switching screens drops the old
            // screen's remembered values instead of reading them as the new one's.
            composer.startReplaceGroup(1);
            unlock(composer, signedInState, errorState);
            composer.end(false);
        } else if ((Boolean) mapShown.getValue() && activity.conversation.getValue() == null) {
            composer.startReplaceGroup(25);
            map(composer, errorState);
            composer.end(false);
        } else {
            String conversation = (String) activity.conversation.getValue();
            if (conversation == null) {
                composer.startReplaceGroup(2);
                conversations(composer, signedInState, errorState);
                composer.end(false);
            } else {
                composer.startReplaceGroup(3);
                messages(composer, conversation, errorState);
                composer.end(false);
            }
        }
        // Drawn below whichever screen was chosen, after its groups have closed.
        if (sessionError != null) {
            text(composer, sessionError.argument);
        }
        String message = (String) errorState.getValue();
        if (message != null) {
            text(composer, message);
        }
        return Unit.INSTANCE;
    }

    private void unlock(ComposerImpl composer, MutableState signedIn, MutableState error) {
        // Inside group 1, so the typed PIN is discarded when the user leaves the unlock screen.
        MutableState pinState = remembered(composer, "");
        TextFieldKt.TextField((String) pinState.getValue(), text -> {
            pinState.setValue(text);
            return Unit.INSTANCE;
        }, null, "PIN", composer, 0);
        ButtonKt.Button(() -> {
            // The PIN is read when the button is clicked, not when it is composed, so the latest
            // text is sent.
            String typed = (String) pinState.getValue();
            background(
                    // While a session is kept, the PIN is checked on it; else a sign-in makes one.
                    () -> sessionKept() ? request((scope, continuation) -> SessionController.api().verifyPin(typed, continuation))
                            : request((scope, continuation) -> SessionController.api().login(typed, Build.MODEL, "android", continuation)),
                    result -> {
                        // Kept with the session: the user's own messages are the ones this user sent.
                        if (result instanceof LoginResult) {
                            // A verifyPin result that is not a LoginResult leaves the stored
                            // userId unchanged.
                            SessionController.appContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                                    .putLong("userId", ((LoginResult) result).getUserId()).apply();
                        }
                        // Runs on the main thread because background posts onResult there. On
                        // failure, error gets the exception's message and the user stays signed
                        // out.
                        signIn(signedIn, error);
                    },
                    error);
            return Unit.INSTANCE;
        }, null, true, new SetupStepContent((byte) 4), composer, 0);
        // Both the setting and a kept session are required, since the fingerprint path only reuses
        // a session and never logs in.
        if (SessionController.appContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("fingerprint", false) && sessionKept()) {
            ButtonKt.Button(() -> {
                // Signs in on the session kept from the last sign-in.
                activity.authenticate("Unlock", () -> {
                    signIn(signedIn, error);
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }, null, true, new SetupStepContent((byte) 5), composer, 0);
        }
        // The same session error is read again; only the exact argument "update_required" adds the
        // update group.
        Task required = (Task) SessionController.sessionError.getValue();
        if (required != null && "update_required".equals(required.argument)) {
            composer.startReplaceGroup(4);
            ComponentHost updater = SessionController.updater();
            // Group 4 is new each time it appears, so the version is fetched again every time the
            // lock screen shows it.
            fetched(composer, () -> request((scope, continuation) -> updater.fetchVersion(continuation)), error);
            // later is false, so the lock screen offers Install without Later.
            updateOffer(composer, updater, (UpdateState) PaddingKt.collectAsState((StateFlow) updater.cache, composer).getValue(), false, error);
            composer.end(false);
        }
    }

    /** Whether a session is kept: its cookie is in the app's storage. */
    private static boolean sessionKept() {
        // Any entry in the "session" preferences counts as a kept session; an empty file means
        // none.
        return !SessionController.appContext().getSharedPreferences("session", Context.MODE_PRIVATE).getAll().isEmpty();
    }

    /**
     * The update offer: "Install" through the updater, "Later" (on the signed-in screen, hiding it
     * until the next start), the download's progress and its error.
     */
    private void updateOffer(ComposerImpl composer, ComponentHost updater, UpdateState update, boolean later, MutableState error) {
        // Install is disabled while a download runs, so a second install cannot start. Its result
        // is discarded, and only a failure shows, through error.
        ButtonKt.Button(() -> {
            background(() -> request((scope, continuation) -> updater.installUpdate(continuation)), result -> { }, error);
            return Unit.INSTANCE;
        }, null, !update.downloading, new SetupStepContent((byte) 8), composer, 0);
        if (later) {
            ButtonKt.Button(() -> {
                updateLater.setValue(true);
                return Unit.INSTANCE;
            }, null, true, new SetupStepContent((byte) 12), composer, 0);
        }
        // Shown while downloading or once any progress exists, so a finished download stays
        // visible; a progress of 0.427 shows as "43%".
        if (update.downloading || update.progress > 0) {
            text(composer, Math.round(update.progress * 100) + "%");
        }
        if (update.error != null) {
            text(composer, update.error);
        }
    }

    /** Shows the signed-in screen and connects the realtime channel. */
    private static void signIn(MutableState signedIn, MutableState error) {
        // Both errors are cleared first, so the signed-in screen does not inherit a lock-screen
        // message.
        error.setValue(null);
        SessionController.sessionError.setValue(null);
        signedIn.setValue(true);
        // The call controller takes the channel's call frames from the start.
        SessionController.callController();
        // Opens the realtime channel, whose syncs write the messages shown.
        SessionController.realtime().connect();
    }

    private void conversations(ComposerImpl composer, MutableState signedIn, MutableState error) {
        // Runs once per stay on the list screen. The list is stored in the database on the worker
        // thread before the screen gets it.
        MutableState list = fetched(composer, () -> {
            List<?> listed = (List<?>) request((scope, continuation) -> SessionController.api().fetchConversations(continuation));
            // Kept in the conversations table, where the sync's seqs and the conversation queries find them.
            SessionController.realtime().outbox.repository.storeConversations(listed);
            return listed;
        }, error);
        // Contacts show as an empty list until the fetch returns; a failed fetch stays empty and
        // sets error.
        MutableState contacts = fetched(composer, () -> request((scope, continuation) -> SessionController.api().fetchContacts(continuation)), error);
        // The version is fetched once signed in; a newer one is offered until "Later".
        ComponentHost updater = SessionController.updater();
        fetched(composer, () -> request((scope, continuation) -> updater.fetchVersion(continuation)), error);
        // The offer shown comes from updater.cache, collected as state, so a new cache value
        // recomposes this screen.
        UpdateState update = (UpdateState) PaddingKt.collectAsState((StateFlow) updater.cache, composer).getValue();
        // The initial value is the permission at first composition; afterwards only the launcher's
        // result changes it.
        MutableState grantedState = remembered(composer,
                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
        ActivityResultLauncher launcher = EffectsKt.rememberLauncherForActivityResult(new ActivityResultContract((byte) 1), result -> {
            grantedState.setValue(result);
            return Unit.INSTANCE;
        }, composer, 0);
        SharedPreferences settings = SessionController.appContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        MutableState fingerprintState = remembered(composer, settings.getBoolean("fingerprint", false));
        // now is the reference time for every row's relative last-activity text.
        long now = ComposeHelpers.rememberTicker(0, 1, 0L, composer);
        for (Object item : (List<?>) list.getValue()) {
            ConversationDto conversation = (ConversationDto) item;
            // A conversation with no title shows its id instead.
            String title = conversation.getTitle() != null ? conversation.getTitle() : conversation.getId();
            // Keying by the id's hash ties each row's slots to its conversation when the order
            // changes.
            composer.startReplaceGroup(conversation.getId().hashCode());
            textButton(composer, title, () -> {
                activity.conversation.setValue(conversation.getId());
                return Unit.INSTANCE;
            });
            text(composer, ComposeHelpers.formatRelativeTime(conversation.getLastActivity(), now));
            composer.end(false);
        }
        MutableState titleState = remembered(composer, "");
        TextFieldKt.TextField((String) titleState.getValue(), text -> {
            titleState.setValue(text);
            return Unit.INSTANCE;
        }, null, "Title", composer, 0);
        textButton(composer, "New conversation", () -> {
            // The title is read at click time; an empty field is sent as it is.
            String title = (String) titleState.getValue();
            background(() -> request((scope, continuation) -> SessionController.api().createConversation(title, "group", continuation)),
                    made -> {
                        SessionController.realtime().outbox.repository.storeConversations(List.of(made));
                        // A copy is grown and set instead of adding in place: the first value is
                        // List.of(), which cannot be added to, and setting a new object is what
                        // signals a change.
                        List<Object> grown = new ArrayList<>((List<?>) list.getValue());
                        grown.add(made);
                        list.setValue(grown);
                    }, error);
            return Unit.INSTANCE;
        });
        // Each contact can be called, by voice or video, on the call screen.
        for (Object item : (List<?>) contacts.getValue()) {
            ContactDto contact = (ContactDto) item;
            // Contacts are keyed by their numeric id, as conversations are keyed by theirs.
            composer.startReplaceGroup(Long.hashCode(contact.getId()));
            textButton(composer, "Call " + contact.getName(), () -> call(contact, false));
            textButton(composer, "Video call " + contact.getName(), () -> call(contact, true));
            composer.end(false);
        }
        // Shown only while the remembered flag is false; the success callback stores the setting
        // and sets the flag, which removes the button.
        if (!(Boolean) fingerprintState.getValue()) {
            // MultiTask 11 asks for a fingerprint; a failure sets the state false again.
            MultiTask enable = new MultiTask((byte) 11);
            enable.first = activity;
            enable.second = (Function0) () -> {
                settings.edit().putBoolean("fingerprint", true).apply();
                fingerprintState.setValue(true);
                return Unit.INSTANCE;
            };
            enable.third = fingerprintState;
            ButtonKt.Button(enable, null, true, new SetupStepContent((byte) 24), composer, 0);
        }
        // MultiTask 12: the notification permission asked through the launcher, or once granted the settings.
        MultiTask notifications = new MultiTask((byte) 12);
        notifications.first = activity;
        notifications.second = launcher;
        notifications.third = grantedState;
        textButton(composer, "Notifications", notifications);
        // Sets the field that the root branch checks, so the next composition draws the map
        // instead of this list.
        textButton(composer, "Map", () -> {
            mapShown.setValue(true);
            return Unit.INSTANCE;
        });
        // updateLater is a field, so Later hides the offer until this holder is recreated, however
        // many compositions follow.
        if (update.updateAvailable && !(Boolean) updateLater.getValue()) {
            updateOffer(composer, updater, update, true, error);
        }
        ButtonKt.Button(() -> {
            // On success the channel closes and the lock screen returns. Leaving group 2 drops its
            // remembered lists, so the next sign-in fetches them again.
            background(() -> request((scope, continuation) -> SessionController.api().logout(continuation)),
                    result -> {
                        // The server's answer has dropped the kept session cookie.
                        SessionController.realtime().close();
                        signedIn.setValue(false);
                    },
                    error);
            return Unit.INSTANCE;
        }, null, true, new SetupStepContent((byte) 13), composer, 0);
    }

    /**
     * A MapLibre map whose style MapStyleInitializer sets up; once styleReady holds the style, its
     * "people" source gets each person's last position (labelled with the name) and its "photos"
     * source the photo pins, from the server's map. "Close" goes back to the list.
     */
    private void map(ComposerImpl composer, MutableState error) {
        // null until the style initializer stores the loaded style.
        MutableState styleReady = remembered(composer, null);
        MutableState fetchedMap = fetched(composer, () -> request((scope, continuation) -> SessionController.api().fetchMap(continuation)), error);
        // The factory runs when the view is created: MapLibre is initialised for the context
        // before the MapView is built, and the style loads asynchronously.
        AndroidView_androidKt.AndroidView(context -> {
            MapLibre.getInstance((Context) context);
            MapView view = new MapView((Context) context);
            MapStyleInitializer initializer = new MapStyleInitializer();
            initializer.styleReady = styleReady;
            view.getMapAsync(loaded -> loaded.setStyle(new Style.Builder(), initializer));
            return view;
        }, ModifierCompanion.instance, view -> {
            // This update block runs on recomposition and reads both states. Features are set only
            // once the style and the fetched map have both arrived, whichever comes second.
            Style style = (Style) styleReady.getValue();
            Object map = fetchedMap.getValue();
            if (style != null && map instanceof MapDto) {
                List<Feature> people = new ArrayList<>();
                for (PositionDto person : ((MapDto) map).getPeople()) {
                    Feature feature = Feature.fromGeometry(Point.fromLngLat(person.lng, person.lat));
                    // Only people carry a "label" property; photo pins are bare points.
                    feature.addStringProperty("label", person.name);
                    people.add(feature);
                }
                List<Feature> photos = new ArrayList<>();
                for (PhotoPinDto pin : ((MapDto) map).getPhotos()) {
                    photos.add(Feature.fromGeometry(Point.fromLngLat(pin.lng, pin.lat)));
                }
                ((GeoJsonSource) style.getSource("people")).setGeoJson(FeatureCollection.fromFeatures(people));
                ((GeoJsonSource) style.getSource("photos")).setGeoJson(FeatureCollection.fromFeatures(photos));
            }
            return Unit.INSTANCE;
        }, composer, 0, 0);
        ButtonKt.Button(() -> {
            // Clearing the flag brings back the list on the next composition.
            mapShown.setValue(false);
            return Unit.INSTANCE;
        }, null, true, new SetupStepContent((byte) 11), composer, 0);
    }

    private Object call(ContactDto contact, boolean video) {
        // The call screen gets the contact's id, name and whether to start with video.
        activity.startActivity(CallActivity.startIntent(activity, contact.getId(), contact.getName(), video));
        return Unit.INSTANCE;
    }

    /** Runs a suspending API call to its end on this thread. */
    private static Object request(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws InterruptedException {
        // runBlocking holds the calling thread until the call completes. Every use here runs
        // inside background's worker thread, so the main thread is never blocked.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** A state remembered by the composer, starting at initial. */
    private static MutableState remembered(ComposerImpl composer, Object initial) {
        // The first composition at this slot sees the empty marker and stores a new state. Later
        // compositions get that same state back, so initial only counts the first time.
        Object state = composer.rememberedValue();
        if (state == ComposerCompanion.empty) {
            state = new MutableState(initial);
            composer.updateRememberedValue(state);
        }
        return (MutableState) state;
    }

    /** A value remembered by the composer (an empty list until then), filled once by the work in the background. */
    private static MutableState fetched(ComposerImpl composer, java.util.concurrent.Callable<Object> work, MutableState error) {
        Object list = composer.rememberedValue();
        // The work starts only when the slot is first filled. A failure leaves the empty list and
        // sets error, with no retry until the slot is created again.
        if (list == ComposerCompanion.empty) {
            MutableState loaded = new MutableState(List.of());
            background(work, loaded::setValue, error);
            list = loaded;
            composer.updateRememberedValue(list);
        }
        return (MutableState) list;
    }

    private static void textButton(ComposerImpl composer, String text, Function0<Object> onClick) {
        ButtonKt.Button(onClick, null, true, (Object scope, Object c, Object changed) -> {
            // The label is drawn with the button's content composer c, not the outer one.
            text((ComposerImpl) c, text);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    private void messages(ComposerImpl composer, String conversation, MutableState error) {
        // Rows, header and receipts start empty or null and are filled only by the refresh loop
        // below.
        MutableState rowsState = remembered(composer, List.of());
        MutableState headerState = remembered(composer, null);
        MutableState receiptsState = remembered(composer, List.of());
        QueryTask query = new QueryTask((byte) 10);
        query.argument = conversation;
        // Kind 5: the stored conversation; any kind past 10: the receipts of its messages.
        QueryTask header = new QueryTask((byte) 5);
        header.argument = conversation;
        QueryTask receipts = new QueryTask((byte) 11);
        receipts.argument = conversation;
        // Keeps the argument writes ordered before the later writes that hand the queries to
        // another thread, such as fetched's worker.
        VarHandle.storeStoreFence();
        // 0 when no userId has been stored, in which case only messages with sender 0 count as the
        // user's own.
        long me = SessionController.appContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getLong("userId", 0);
        // The receipts of the user's own messages, fetched once on opening; the sync's come as they are stored.
        fetched(composer, () -> {
            // This query runs on the worker thread; the same object is later used on the main
            // thread by refresh.
            for (Object item : (List<?>) query.invoke(SessionController.database())) {
                MessageEntity own = (MessageEntity) item;
                if (own.sender == me) {
                    SessionController.realtime().outbox.repository.storeReceipts(
                            (List<?>) request((scope, continuation) -> SessionController.api().fetchReceipts(own.id, continuation)));
                }
            }
            return List.of();
        }, error);
        // Reads the conversation's rows now and again while it is shown.
        EffectsKt.DisposableEffect(conversation, scope -> {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable refresh = new Runnable() {
                @Override
                public void run() {
                    // The three queries run on the main thread every 500 ms. Each pass reposts
                    // itself until disposal removes the pending callback.
                    rowsState.setValue(query.invoke(SessionController.database()));
                    headerState.setValue(header.invoke(SessionController.database()));
                    receiptsState.setValue(receipts.invoke(SessionController.database()));
                    handler.postDelayed(this, REFRESH_MILLIS);
                }
            };
            // The first read happens at once, so rows appear without waiting one interval.
            refresh.run();
            return (DisposableEffectResult) () -> handler.removeCallbacks(refresh);
        }, composer);
        // This scope is remembered and comes from the composer's effect context, so sends outlive
        // recompositions; it is the third remembered slot after fetched and the effect.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.empty) {
            remembered = CoroutineScopeKt.CoroutineScope(composer.effectContext);
            composer.updateRememberedValue(remembered);
        }
        CoroutineScope sendScope = (CoroutineScope) remembered;
        ConversationRow row = (ConversationRow) headerState.getValue();
        // The header stays null until the first refresh; a null title falls back to the id.
        if (row != null) {
            text(composer, row.title != null ? row.title : row.id);
        }
        for (Object item : (List<?>) rowsState.getValue()) {
            MessageEntity message = (MessageEntity) item;
            composer.startReplaceGroup(message.id.hashCode());
            // A tap goes through MultiTask 4: a failed message is queued again.
            MultiTask tap = new MultiTask((byte) 4);
            tap.first = message;
            tap.second = (Function0) () -> retry(sendScope, message);
            tap.third = (Function0) () -> openPhoto(message, error);
            if ("photo".equals(message.type)) photoRow(composer, message, tap);
            else textButton(composer, message.state == 2 ? message.body + " (not sent)" : message.body, tap);
            text(composer, ComposeHelpers.formatTimestamp(message.createdAt));
            // Receipts are shown only under the user's own messages and only once the header is
            // loaded, because names come from its membersJson. The full receipt list is scanned
            // for each message.
            for (Object receiptItem : message.sender == me && row != null ? (List<?>) receiptsState.getValue() : List.of()) {
                ReceiptRow receipt = (ReceiptRow) receiptItem;
                if (receipt.messageId.equals(message.id)) {
                    String name = memberName(row.membersJson, receipt.userId);
                    // A receipt can exist without a delivery or read time; each line appears only
                    // when its time is set.
                    if (receipt.deliveredAt != null) {
                        text(composer, "Delivered to " + name + " " + ComposeHelpers.formatDateTimeFull(receipt.deliveredAt));
                    }
                    if (receipt.readAt != null) {
                        text(composer, "Read by " + name + " " + ComposeHelpers.formatDateTimeFull(receipt.readAt));
                    }
                }
            }
            composer.end(false);
        }
        MutableState inputState = remembered(composer, "");
        TextFieldKt.TextField((String) inputState.getValue(), text -> {
            inputState.setValue(text);
            return Unit.INSTANCE;
        }, null, "Message", composer, 0);
        // Send goes through MultiTask 3: the text trimmed, the field cleared, the send launched.
        MultiTask send = new MultiTask((byte) 3);
        send.first = sendScope;
        send.second = inputState;
        send.third = conversation;
        textButton(composer, "Send", () -> {
            // A text's send fails in its row ("(not sent)"), so an earlier error goes.
            error.setValue(null);
            // The click returns whatever the send task returns.
            return send.invoke();
        });
        photo(composer, conversation, sendScope, error);
    }

    /** A photo message's button: its thumbnail (rememberImage, by media id, else from its file) and its text. */
    private static void photoRow(ComposerImpl composer, MessageEntity message, MultiTask tap) {
        // Uses the same failed-state suffix as text messages.
        String text = message.state == 2 ? message.body + " (not sent)" : message.body;
        ButtonKt.Button(tap, null, true, (Object scope, Object c, Object changed) -> {
            // rememberImage is called with the content composer, so the thumbnail is remembered
            // inside this button.
            ImageResource thumbnail = ComposeHelpers.rememberImage(message.mediaId, message.localPath, true, (Composer) c);
            if (thumbnail != null) {
                ImageKt.Image(thumbnail, null, null, (ComposerImpl) c, 0);
            }
            text((ComposerImpl) c, text);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /**
     * "Photo" asks the camera app for a picture written to a new file in the cache, through the
     * FileProvider; while the camera permission is not granted, label 6 asks for it first. A taken
     * picture is sent; a cancelled one is dropped.
     */
    private void photo(ComposerImpl composer, String conversation, CoroutineScope scope, MutableState error) {
        // Holds the target file across the round trip to the camera app; capture sets it before
        // launching, and the result callback reads it.
        MutableState shot = remembered(composer, null);
        ActivityResultLauncher camera = EffectsKt.rememberLauncherForActivityResult(new ActivityResultContract((byte) 2), taken -> {
            // A cancelled shot deletes the file that capture created, so the cache does not keep
            // empty files.
            if ((Boolean) taken) {
                sendPhoto(scope, conversation, (File) shot.getValue(), error);
            } else {
                ((File) shot.getValue()).delete();
            }
            return Unit.INSTANCE;
        }, composer, 0);
        Function0<Object> capture = () -> {
            // Each shot gets a new random name under cache/camera; mkdirs creates the folder the
            // first time.
            File file = new File(activity.getCacheDir(), "camera/" + java.util.UUID.randomUUID() + ".jpg");
            file.getParentFile().mkdirs();
            shot.setValue(file);
            try {
                // The authority, the package name plus ".files", must match a declared
                // FileProvider; an IOException from getPathStrategy becomes the screen's error.
                camera.launch(FileProvider.getPathStrategy(0, activity, activity.getPackageName() + ".files").getUriForFile(file));
            } catch (IOException e) {
                error.setValue(e.getMessage());
            }
            return Unit.INSTANCE;
        };
        // The initial value is the camera permission at first composition, then the launcher's
        // result.
        MutableState granted = remembered(composer,
                activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        ActivityResultLauncher permission = EffectsKt.rememberLauncherForActivityResult(new ActivityResultContract((byte) 1), result -> {
            granted.setValue(result);
            // Granting the permission goes straight to capture, so one tap of Photo is enough.
            return (Boolean) result ? capture.invoke() : Unit.INSTANCE;
        }, composer, 0);
        // With the permission already granted, capture runs at once; otherwise task label 6 is
        // launched in the send scope with the permission launcher and granted state.
        textButton(composer, "Photo", () -> (Boolean) granted.getValue() ? capture.invoke()
                : BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CameraTaskContinuation(new PermissionResult(permission), granted, (Continuation) null, (byte) 6)));
    }

    /** Prepares the picture for the outbox (label 12), stores its message unsent with the photo's path, then uploads it. */
    private void sendPhoto(CoroutineScope scope, String conversation, File shot, MutableState error) {
        background(() -> {
            // The label-12 task runs blocking on the worker thread and yields the prepared photo,
            // whose path the message keeps.
            PhotoResult photo = (PhotoResult) request((Function2) new CameraTaskContinuation(activity, shot, (Continuation) null, (byte) 12));
            // The message gets a new random UUID, an empty body, type "photo" and the current
            // time, and is stored before the upload starts.
            MessageEntity message = new MessageEntity(java.util.UUID.randomUUID().toString(), conversation, 0L, 0L, "photo", "",
                    null, null, null, null, null, System.currentTimeMillis(), 0, photo.photo.getPath());
            SessionController.realtime().outbox.repository.insertUnsent(message);
            return message;
        }, message -> upload(scope, (MessageEntity) message), error);
    }

    /** Uploads a photo message's pair, keeps the media id and sends it; a failed upload marks it failed (state 2). */
    private static Object upload(CoroutineScope scope, MessageEntity message) {
        SyncRepository repository = SessionController.realtime().outbox.repository;
        // Reset to state 0 first, so a retried failed photo loses its "(not sent)" mark while
        // uploading.
        repository.setState(message.id, 0);
        String full = message.localPath;
        background(() -> {
            try {
                // The thumbnail path is the full path with its extension replaced, so
                // /cache/camera/abc.jpg pairs with /cache/camera/abc_t.jpg. A path without a dot
                // throws here, which the catch turns into state 2.
                Object id = request((s, c) -> SessionController.api().uploadMedia(message.conversationId, new File(full),
                        new File(full.substring(0, full.lastIndexOf('.')) + "_t.jpg"), c));
                // The media id is stored before the row is read back, so the copy passed to retry
                // has it and goes to the outbox, not back to upload.
                repository.setMediaId(message.id, (String) id, full);
            } catch (Exception e) {
                // Any failure marks the row failed and returns null, so no send follows.
                repository.setState(message.id, 2);
                return null;
            }
            QueryTask stored = new QueryTask((byte) 7);
            stored.argument = message.id;
            return stored.invoke(SessionController.database());
        }, stored -> {
            if (stored != null) retry(scope, (MessageEntity) stored);
        }, null);
        return Unit.INSTANCE;
    }

    /** The name of a member of the stored conversation ({"id", "name"} objects), else the user id. */
    private static String memberName(String membersJson, long userId) {
        // The members JSON is parsed again on every call. An id is compared as its JSON text, so
        // the numeric id 5 prints as 5 and matches, while the string "5" prints with quotes and
        // does not.
        for (Object member : (JsonArray) JsonCodec.instance.json.parseToJsonElement(membersJson)) {
            JsonObject fields = (JsonObject) member;
            if (fields.get("id").toString().equals(String.valueOf(userId))) {
                return ((JsonPrimitive) fields.get("name")).getContent();
            }
        }
        // With no matching member, the raw user id is shown.
        return String.valueOf(userId);
    }

    private static void text(ComposerImpl composer, String text) {
        TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
    }

    /** Opens the photo (its own file, else downloaded into the cache) in a viewer, through the FileProvider. */
    private Object openPhoto(MessageEntity message, MutableState error) {
        background(() -> {
            // A photo taken on this device opens from its own file; otherwise it is downloaded
            // first.
            if (message.localPath != null) {
                return new File(message.localPath);
            }
            return new File((String) request((scope, continuation) -> ImageLoadTask.download(message.mediaId, false, continuation)));
        }, file -> {
            try {
                // The viewer gets a FileProvider content URI plus a read grant, because it cannot
                // read the app's private files directly.
                Uri uri = FileProvider.getPathStrategy(0, activity, activity.getPackageName() + ".files").getUriForFile((File) file);
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/jpeg")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (IOException e) {
                error.setValue(e.getMessage());
            }
        }, error);
        return Unit.INSTANCE;
    }

    /** Marks a failed message unsent, queues it again and sends the queue. */
    private static Object retry(CoroutineScope scope, MessageEntity message) {
        // A photo with no media id has not finished uploading, so it goes back to upload instead
        // of the outbox.
        if ("photo".equals(message.type) && message.mediaId == null) return upload(scope, message);
        RealtimeSyncClient client = SessionController.realtime();
        // The row returns to state 0 before it is queued, which removes "(not sent)" on the next
        // refresh.
        client.outbox.repository.setState(message.id, 0);
        client.outbox.add(message);
        // The queue is processed in the given scope; the continuation passes its result through
        // unchanged.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Object launched, Object completion) -> client.processQueue(new ContinuationImpl<Object>((Continuation<?>) completion) {
                    @Override
                    public Object invokeSuspend(Object value) {
                        return value;
                    }
                }));
    }

    /**
     * Runs work off the main thread, then hands its result, or the failure's message, to the main
     * thread; its success clears the error of work that failed before it started.
     */
    private static void background(java.util.concurrent.Callable<Object> work, Consumer<Object> onResult, MutableState error) {
        Handler main = new Handler(Looper.getMainLooper());
        // The error is captured on the calling thread before the work starts; null is allowed, as
        // upload passes it.
        Object before = error != null ? error.getValue() : null;
        new Thread(() -> {
            try {
                Object result = work.call();
                main.post(() -> {
                    // The error is cleared only if it is still the same object as at the start.
                    // For example, "timeout" captured and still shown is cleared, but a newer
                    // error set meanwhile by other work is kept.
                    if (before != null && error.getValue() == before) error.setValue(null);
                    onResult.accept(result);
                });
            } catch (Exception e) {
                // The message replaces the error; an exception with no message leaves error null.
                main.post(() -> error.setValue(e.getMessage()));
            }
        }).start();
    }
}
