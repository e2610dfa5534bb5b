package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.galnolia.sync.calls.CallActivity;
import com.galnolia.sync.data.ContactDto;
import com.galnolia.sync.data.ConversationDto;
import com.galnolia.sync.ui.MainActivity;

import java.lang.invoke.VarHandle;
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

/**
 * Kind 2: MainActivity's root content. Signed out: a PIN field, "Unlock" signing in through the
 * API (a failure shows the server's message), and "Use fingerprint" once fingerprint unlock is on.
 * Signed in: the conversation that {@code activity.conversation} names, its messages from the
 * database (refreshed while shown), a text field and Send; while none is named, the conversations
 * from the server, a tap naming one, the contacts, each with a voice and a video call button,
 * "Enable fingerprint" (while it is off) and "Sign out". A session error (SessionController's
 * sessionError) shows the lock screen with its text until the next sign-in.
 */
public final class ContentHolder implements Function2<Object, Object, Object> {
    private static final long REFRESH_MILLIS = 500;
    public final byte kind;
    public MainActivity activity;

    public ContentHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        w51 composer = (w51) composerArg;
        Object signedIn = composer.K();
        if (signedIn == ra0.a) {
            signedIn = new MutableState(false);
            composer.f0(signedIn);
        }
        Object error = composer.K();
        if (error == ra0.a) {
            error = new MutableState(null);
            composer.f0(error);
        }
        MutableState signedInState = (MutableState) signedIn;
        MutableState errorState = (MutableState) error;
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
                messages(composer, conversation);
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
        Object pin = composer.K();
        if (pin == ra0.a) {
            pin = new MutableState("");
            composer.f0(pin);
        }
        MutableState pinState = (MutableState) pin;
        TextFieldKt.TextField((String) pinState.getValue(), text -> {
            pinState.setValue(text);
            return im3.a;
        }, null, "PIN", composer, 0);
        ButtonKt.Button(() -> {
            String typed = (String) pinState.getValue();
            background(
                    () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, continuation) -> SessionController.api().login(typed, Build.MODEL, "android", continuation)),
                    result -> signIn(signedIn, error),
                    error);
            return im3.a;
        }, null, true, new SetupStepContent((byte) 4), composer, 0);
        if (SessionController.appContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("fingerprint", false)) {
            ButtonKt.Button(() -> {
                // Signs in on the session kept from the last sign-in.
                activity.authenticate("Unlock", () -> {
                    signIn(signedIn, error);
                    return im3.a;
                }, () -> im3.a);
                return im3.a;
            }, null, true, new SetupStepContent((byte) 5), composer, 0);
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
        MutableState list = fetched(composer, (scope, continuation) -> SessionController.api().fetchConversations(continuation), error);
        MutableState contacts = fetched(composer, (scope, continuation) -> SessionController.api().fetchContacts(continuation), error);
        android.content.SharedPreferences settings = SessionController.appContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        Object fingerprint = composer.K();
        if (fingerprint == ra0.a) {
            fingerprint = new MutableState(settings.getBoolean("fingerprint", false));
            composer.f0(fingerprint);
        }
        MutableState fingerprintState = (MutableState) fingerprint;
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
        ButtonKt.Button(() -> {
            background(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> SessionController.api().logout(continuation)),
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

    /** A list remembered by the composer, filled once by the request in the background. */
    private static MutableState fetched(w51 composer, Function2<CoroutineScope, Continuation<? super Object>, Object> request,
            MutableState error) {
        Object list = composer.K();
        if (list == ra0.a) {
            MutableState loaded = new MutableState(List.of());
            background(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, request), loaded::setValue, error);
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

    private void messages(w51 composer, String conversation) {
        Object rows = composer.K();
        if (rows == ra0.a) {
            rows = new MutableState(List.of());
            composer.f0(rows);
        }
        MutableState rowsState = (MutableState) rows;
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
            tap.third = (ValueProvider) () -> im3.a;
            textButton(composer, message.state == 2 ? message.body + " (not sent)" : message.body, tap);
            composer.p(false);
        }
        Object input = composer.K();
        if (input == ra0.a) {
            input = new MutableState("");
            composer.f0(input);
        }
        MutableState inputState = (MutableState) input;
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
