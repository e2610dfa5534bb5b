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
import com.galnolia.sync.ui.MainActivity;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.nio.file.Files;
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

/**
 * Kind 2: MainActivity's root content. Signed out: a PIN field, "Unlock" signing in through the
 * API (a failure shows the server's message), and "Use fingerprint" (fingerprint on, session kept).
 * Signed in: the conversation that {@code activity.conversation} names, its messages from the
 * database (refreshed while shown), a text field and Send; while none is named, the conversations
 * from the server, a tap naming one, the contacts, each with a voice and a video call button,
 * "Enable fingerprint" (while it is off), "Notifications", the update offer ("Install" and "Later")
 * and "Sign out"; a tap on a photo message opens the photo. A session error (SessionController's
 * sessionError) shows the lock screen with its text until the next sign-in.
 */
public final class ContentHolder implements Function2<Object, Object, Object> {
    private static final long REFRESH_MILLIS = 500;
    public final byte kind;
    public MainActivity activity;
    /** "Later" pressed: the update is not offered again until the next start. */
    private final MutableState updateLater = new MutableState(false);

    public ContentHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        w51 composer = (w51) composerArg;
        MutableState signedInState = remembered(composer, false);
        MutableState errorState = remembered(composer, null);
        Task sessionError = (Task) SessionController.sessionError.getValue();
        if (!(Boolean) signedInState.getValue() || sessionError != null) {
            composer.V(1);
            unlock(composer, signedInState, errorState);
            composer.p(false);
        } else {
            String conversation = (String) activity.conversation.getValue();
            if (conversation == null) {
                composer.V(2);
                conversations(composer, signedInState, errorState);
                composer.p(false);
            } else {
                composer.V(3);
                messages(composer, conversation, errorState);
                composer.p(false);
            }
        }
        if (sessionError != null) {
            bg3.b(sessionError.argument, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        }
        String message = (String) errorState.getValue();
        if (message != null) {
            bg3.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        }
        return im3.a;
    }

    private void unlock(w51 composer, MutableState signedIn, MutableState error) {
        MutableState pinState = remembered(composer, "");
        TextFieldKt.TextField((String) pinState.getValue(), text -> {
            pinState.setValue(text);
            return im3.a;
        }, null, "PIN", composer, 0);
        ButtonKt.Button(() -> {
            String typed = (String) pinState.getValue();
            background(
                    // While a session is kept, the PIN is checked on it; else a sign-in makes one.
                    () -> sessionKept() ? request((scope, continuation) -> SessionController.api().verifyPin(typed, continuation))
                            : request((scope, continuation) -> SessionController.api().login(typed, Build.MODEL, "android", continuation)),
                    result -> signIn(signedIn, error),
                    error);
            return im3.a;
        }, null, true, new SetupStepContent((byte) 4), composer, 0);
        if (SessionController.appContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("fingerprint", false) && sessionKept()) {
            ButtonKt.Button(() -> {
                // Signs in on the session kept from the last sign-in.
                activity.authenticate("Unlock", () -> {
                    signIn(signedIn, error);
                    return im3.a;
                }, () -> im3.a);
                return im3.a;
            }, null, true, new SetupStepContent((byte) 5), composer, 0);
        }
        Task required = (Task) SessionController.sessionError.getValue();
        if (required != null && "update_required".equals(required.argument)) {
            composer.V(4);
            updateOffer(composer, error);
            composer.p(false);
        }
    }

    /** Whether a session is kept: its cookie is in the app's storage. */
    private static boolean sessionKept() {
        return !SessionController.appContext().getSharedPreferences("session", Context.MODE_PRIVATE).getAll().isEmpty();
    }

    /** The server requires an update: the latest version fetched, "Install" through the updater, its progress and error. */
    private void updateOffer(w51 composer, MutableState error) {
        ComponentHost updater = SessionController.updater();
        fetched(composer, () -> request((scope, continuation) -> updater.fetchVersion(continuation)), error);
        UpdateState update = (UpdateState) g7.t((StateFlow) updater.cache, composer).getValue();
        ButtonKt.Button(() -> {
            background(() -> request((scope, continuation) -> updater.installUpdate(continuation)), result -> { }, error);
            return im3.a;
        }, null, !update.downloading, new SetupStepContent((byte) 8), composer, 0);
        if (update.downloading || update.progress > 0) {
            bg3.b(Math.round(update.progress * 100) + "%", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        }
        if (update.error != null) {
            bg3.b(update.error, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        }
    }

    /** Shows the signed-in screen and connects the realtime channel. */
    private static void signIn(MutableState signedIn, MutableState error) {
        error.setValue(null);
        SessionController.sessionError.setValue(null);
        signedIn.setValue(true);
        // The call controller takes the channel's call frames from the start.
        SessionController.callController();
        // Opens the realtime channel, whose syncs write the messages shown.
        SessionController.realtime().connect();
    }

    private void conversations(w51 composer, MutableState signedIn, MutableState error) {
        MutableState list = fetched(composer, () -> {
            List<?> listed = (List<?>) request((scope, continuation) -> SessionController.api().fetchConversations(continuation));
            // Kept in the conversations table, where the sync's seqs and the conversation queries find them.
            SessionController.realtime().outbox.repository.storeConversations(listed);
            return listed;
        }, error);
        MutableState contacts = fetched(composer, () -> request((scope, continuation) -> SessionController.api().fetchContacts(continuation)), error);
        // The version is fetched once signed in; a newer one is offered until "Later".
        ComponentHost updater = SessionController.updater();
        fetched(composer, () -> request((scope, continuation) -> updater.fetchVersion(continuation)), error);
        UpdateState update = (UpdateState) g7.t((StateFlow) updater.cache, composer).getValue();
        MutableState grantedState = remembered(composer,
                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
        dx1 launcher = dh1.L(new j3((byte) 1), result -> {
            grantedState.setValue(result);
            return im3.a;
        }, composer, 0);
        SharedPreferences settings = SessionController.appContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        MutableState fingerprintState = remembered(composer, settings.getBoolean("fingerprint", false));
        for (Object item : (List<?>) list.getValue()) {
            ConversationDto conversation = (ConversationDto) item;
            String title = conversation.getTitle() != null ? conversation.getTitle() : conversation.getId();
            composer.V(conversation.getId().hashCode());
            textButton(composer, title, () -> {
                activity.conversation.setValue(conversation.getId());
                return im3.a;
            });
            composer.p(false);
        }
        // Each contact can be called, by voice or video, on the call screen.
        for (Object item : (List<?>) contacts.getValue()) {
            ContactDto contact = (ContactDto) item;
            composer.V(Long.hashCode(contact.getId()));
            textButton(composer, "Call " + contact.getName(), () -> call(contact, false));
            textButton(composer, "Video call " + contact.getName(), () -> call(contact, true));
            composer.p(false);
        }
        if (!(Boolean) fingerprintState.getValue()) {
            // MultiTask 11 asks for a fingerprint; a failure sets the state false again.
            MultiTask enable = new MultiTask((byte) 11);
            enable.first = activity;
            enable.second = (ValueProvider) () -> {
                settings.edit().putBoolean("fingerprint", true).apply();
                fingerprintState.setValue(true);
                return im3.a;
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
        if (update.updateAvailable && !(Boolean) updateLater.getValue()) {
            ButtonKt.Button(() -> {
                background(() -> request((scope, continuation) -> updater.installUpdate(continuation)), result -> { }, error);
                return im3.a;
            }, null, !update.downloading, new SetupStepContent((byte) 8), composer, 0);
            ButtonKt.Button(() -> {
                updateLater.setValue(true);
                return im3.a;
            }, null, true, new SetupStepContent((byte) 12), composer, 0);
            if (update.downloading || update.progress > 0) {
                bg3.b(Math.round(update.progress * 100) + "%", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
            }
            if (update.error != null) {
                bg3.b(update.error, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
            }
        }
        ButtonKt.Button(() -> {
            background(() -> request((scope, continuation) -> SessionController.api().logout(continuation)),
                    result -> {
                        // The server's answer has dropped the kept session cookie.
                        SessionController.realtime().close();
                        signedIn.setValue(false);
                    },
                    error);
            return im3.a;
        }, null, true, new SetupStepContent((byte) 13), composer, 0);
    }

    private Object call(ContactDto contact, boolean video) {
        activity.startActivity(CallActivity.startIntent(activity, contact.getId(), contact.getName(), video));
        return im3.a;
    }

    /** Runs a suspending API call to its end on this thread. */
    private static Object request(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** A state remembered by the composer, starting at initial. */
    private static MutableState remembered(w51 composer, Object initial) {
        Object state = composer.K();
        if (state == ra0.a) {
            state = new MutableState(initial);
            composer.f0(state);
        }
        return (MutableState) state;
    }

    /** A value remembered by the composer (an empty list until then), filled once by the work in the background. */
    private static MutableState fetched(w51 composer, java.util.concurrent.Callable<Object> work, MutableState error) {
        Object list = composer.K();
        if (list == ra0.a) {
            MutableState loaded = new MutableState(List.of());
            background(work, loaded::setValue, error);
            list = loaded;
            composer.f0(list);
        }
        return (MutableState) list;
    }

    private static void textButton(w51 composer, String text, Function0<Object> onClick) {
        ButtonKt.Button(onClick, null, true, (Object scope, Object c, Object changed) -> {
            bg3.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (w51) c, 0, 0, 0);
            return im3.a;
        }, composer, 0);
    }

    private void messages(w51 composer, String conversation, MutableState error) {
        MutableState rowsState = remembered(composer, List.of());
        QueryTask query = new QueryTask((byte) 10);
        query.argument = conversation;
        VarHandle.storeStoreFence();
        // Reads the conversation's rows now and again while it is shown.
        dh1.d(conversation, scope -> {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable refresh = new Runnable() {
                @Override
                public void run() {
                    rowsState.setValue(query.invoke(SessionController.database()));
                    handler.postDelayed(this, REFRESH_MILLIS);
                }
            };
            refresh.run();
            return (DisposableEffectResult) () -> handler.removeCallbacks(refresh);
        }, composer);
        Object remembered = composer.K();
        if (remembered == ra0.a) {
            remembered = CoroutineScopeKt.CoroutineScope(composer.effectContext);
            composer.f0(remembered);
        }
        CoroutineScope sendScope = (CoroutineScope) remembered;
        for (Object item : (List<?>) rowsState.getValue()) {
            MessageEntity message = (MessageEntity) item;
            composer.V(message.id.hashCode());
            // A tap goes through MultiTask 4: a failed message is queued again.
            MultiTask tap = new MultiTask((byte) 4);
            tap.first = message;
            tap.second = (ValueProvider) () -> retry(sendScope, message);
            tap.third = (ValueProvider) () -> openPhoto(message, error);
            textButton(composer, message.state == 2 ? message.body + " (not sent)" : message.body, tap);
            composer.p(false);
        }
        MutableState inputState = remembered(composer, "");
        TextFieldKt.TextField((String) inputState.getValue(), text -> {
            inputState.setValue(text);
            return im3.a;
        }, null, "Message", composer, 0);
        // Send goes through MultiTask 3: the text trimmed, the field cleared, the send launched.
        MultiTask send = new MultiTask((byte) 3);
        send.first = sendScope;
        send.second = inputState;
        send.third = conversation;
        textButton(composer, "Send", send);
    }

    /** Opens the photo (its own file, else downloaded into the cache) in a viewer, through the FileProvider. */
    private Object openPhoto(MessageEntity message, MutableState error) {
        background(() -> {
            if (message.localPath != null) {
                return new File(message.localPath);
            }
            byte[] data = (byte[]) request((scope, continuation) -> SessionController.api().downloadMedia(message.mediaId, false, continuation));
            File file = new File(activity.getCacheDir(), "media/" + message.mediaId + ".jpg");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
            return file;
        }, file -> {
            try {
                Uri uri = FileProvider.b(0, activity, activity.getPackageName() + ".files").getUriForFile((File) file);
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/jpeg")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (IOException e) {
                error.setValue(e.getMessage());
            }
        }, error);
        return im3.a;
    }

    /** Marks a failed message unsent, queues it again and sends the queue. */
    private static Object retry(CoroutineScope scope, MessageEntity message) {
        RealtimeSyncClient client = SessionController.realtime();
        client.outbox.repository.setState(message.id, 0);
        client.outbox.add(message);
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Object launched, Object completion) -> client.processQueue(new Continuation2<Object>((Continuation<?>) completion) {
                    @Override
                    public Object invokeSuspend(Object value) {
                        return value;
                    }
                }));
    }

    /** Runs work off the main thread, then hands its result, or the failure's message, to the main thread. */
    private static void background(java.util.concurrent.Callable<Object> work, Consumer<Object> onResult, MutableState error) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Object result = work.call();
                main.post(() -> onResult.accept(result));
            } catch (Exception e) {
                main.post(() -> error.setValue(e.getMessage()));
            }
        }).start();
    }
}
