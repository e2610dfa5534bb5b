/*
 * A Runnable that performs one of many small deferred jobs: the type byte, fixed at construction,
 * selects a numbered case 0 to 28, and any other value runs the default. The three untyped slots
 * must be filled by the creator, before the runnable is handed to an executor, with the classes
 * that the selected case casts them to. A slot of the wrong class fails with a ClassCastException
 * only when run() executes. The cases deliver list results or errors, start an action mode,
 * dispatch channel requests, attach listeners, end view transitions, choose between two runnables,
 * settle completers, shut down a camera encoder session, and forward to MapLibre offline
 * callbacks. Several cases build another tagged task, fill its slots, and call
 * VarHandle.storeStoreFence() before handing it off, so the slot writes are published before
 * another thread can run it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import android.content.Context;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineManager$createOfflineRegion$1;
import org.maplibre.android.offline.OfflineManager$getOfflineRegion$1;
import org.maplibre.android.offline.OfflineManager$listOfflineRegions$1;
import org.maplibre.android.offline.OfflineManager$mergeOfflineDatabaseFiles$1;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegion$delete$1;
import org.maplibre.android.offline.OfflineRegion$getStatus$1;
import org.maplibre.android.offline.OfflineRegion$invalidate$1;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.webrtc.EglRenderer;

public final class TaggedRunnable implements Runnable {
    /**
     * These slots are read only when run() executes, so values assigned after handing off the
     * runnable may or may not be seen.
     */
    public Object first;
    public Object second;
    public Object third;
    // Selects which task run() performs with the three slots.
    public final byte type;

    public TaggedRunnable(byte type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Throwable error = (Throwable) this.first;
                ListResultHolder holder = (ListResultHolder) this.second;
                List list = (List) this.third;
                // A non-null error wins: exactly one of onError and onResult is called, even if a
                // list was also supplied.
                if (error != null) {
                    holder.callback.onError(error);
                    return;
                } else {
                    holder.callback.onResult(list);
                    return;
                }
            }
            case 1: {
                ActionModeHolder host = (ActionModeHolder) this.first;
                ActionModeCallback callback = (ActionModeCallback) this.second;
                ActionModeSession session = (ActionModeSession) this.third;
                // The caller's callback is wrapped, and the fence publishes the wrapper's field
                // before the wrapper is passed to the view.
                FloatingActionModeCallback wrapper = new FloatingActionModeCallback();
                wrapper.callback = callback;
                VarHandle.storeStoreFence();
                // Type 1 requests the platform's floating action mode, which matches the floating
                // callback wrapper.
                ActionMode mode = host.view.startActionMode(wrapper, 1);
                host.actionMode = mode;
                // A null result means no action mode was started, so the session is closed instead
                // of being left open.
                if (mode == null) {
                    session.close();
                }
                return;
            }
            case 2: {
                RequestChannel sink = (RequestChannel) this.first;
                ChannelRequest request = (ChannelRequest)this.second;
                ResponseCallback callback = (ResponseCallback) this.third;
                // Cases 2 and 3 both map the request first. They differ only in the callback kind
                // and in calling dispatch or dispatchError.
                RequestMessage msg = RequestMapper.map(request);
                sink.dispatch(msg, callback);
                return;
            }
            case 3: {
                RequestChannel sink = (RequestChannel) this.first;
                ChannelRequest request = (ChannelRequest)this.second;
                ErrorCallback callback = (ErrorCallback) this.third;
                RequestMessage msg = RequestMapper.map(request);
                sink.dispatchError(msg, callback);
                return;
            }
            case 4: {
                ArrayList namedEntries = (ArrayList) this.first;
                ResultListener listener = (ResultListener) this.second;
                String nameQuery = (String) this.third;
                try {
                    // This is a linear search for the first entry whose name equals nameQuery (a
                    // null name matches a null query). Only that first match is used.
                    Object found = null;
                    int size = namedEntries.size();
                    int index = 0;
                    while (index < size) {
                        Object candidate = namedEntries.get(index);
                        index++;
                        if (ChatUiUtils.areEqualNullable(((NamedEntry)candidate).getName(), nameQuery)) {
                            found = candidate;
                            break;
                        }
                    }
                    NamedEntry entry = (NamedEntry) found;
                    // If there is no match, or the entry has no key, the case ends without
                    // attaching the listener.
                    if (entry != null) {
                        TaskKey task = entry.getKey();
                        if (task != null) {
                            task.addListener(listener);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException e) {
                    return;
                }
            }
            case 5: {
                ViewGroup container = (ViewGroup) this.first;
                View viewToRemove = (View) this.second;
                TransitionRecord record = (TransitionRecord) this.third;
                // The container's pending view transition is ended before the record's transition
                // is told it finished.
                container.endViewTransition(viewToRemove);
                ((TransitionHolder)record.holder.transition).onTransitionEnd(record);
                return;
            }
            case 6: {
                TransitionHolder exitTransaction = (TransitionHolder) this.first;
                TransitionHolder enterTransaction = (TransitionHolder) this.second;
                TransitionArgs args =(TransitionArgs) this.third;
                Fragment exitFragment = exitTransaction.fragment;
                Fragment enterFragment = enterTransaction.fragment;
                boolean isPop = args.isPop;
                SharedElementCallback defaultCallback = FragmentTransitionSupport.DEFAULT_CALLBACK;
                exitFragment.getClass();
                enterFragment.getClass();
                if (isPop) {
                    enterFragment.getEnterTransitionCallback();
                } else {
                    exitFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 7: {
                Gate action = (Gate) this.first;
                Runnable primary = (Runnable) this.second;
                Runnable fallback = (Runnable) this.third;
                // The enabled flag is read when the task runs, not when it is created, so the
                // choice follows the latest value.
                if (action.enabled) {
                    primary.run();
                    return;
                } else {
                    fallback.run();
                    return;
                }
            }
            case 8: {
                Gate action = (Gate) this.first;
                PendingRequest pending = (PendingRequest)this.second;
                Map emptyMap = Collections.EMPTY_MAP;
                Completer completer = (Completer) this.third;
                try {
                    // On success the completer is set to null. A RuntimeException from process
                    // goes to setException instead. An Error is not caught and leaves the
                    // completer unset.
                    action.delegate.process(pending);
                    completer.set((Object)null);
                    return;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    return;
                }
            }
            case 9: {
                ConditionalDispatcher gate = (ConditionalDispatcher) this.first;
                PendingRequest pending = (PendingRequest) this.second;
                Map emptyMap = Collections.EMPTY_MAP;
                Completer completer = (Completer) this.third;
                try {
                    // This mirrors case 8, with the delegate taken from a ConditionalDispatcher.
                    gate.delegate.process(pending);
                    completer.set((Object)null);
                    return;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    return;
                }
            }
            // This is the same as case 7: enabled picks primary, otherwise fallback runs.
            case 10: {
                ConditionalDispatcher dispatcher = (ConditionalDispatcher) this.first;
                Runnable primary = (Runnable) this.second;
                Runnable fallback = (Runnable) this.third;
                if (dispatcher.enabled) {
                    primary.run();
                    return;
                } else {
                    fallback.run();
                    return;
                }
            }
            case 11:
                EglRenderer.b((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                return;
            case 12: {
                HolderRef ref = (HolderRef) this.first;
                MetadataLoadCallback encoder = (MetadataLoadCallback) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    // The context is read from the holder when the task runs. Any failure from
                    // here through load, including a missing font provider, is reported to the
                    // encoder.
                    Context context = (Context) ref.value;
                    FontResult provider = FontRequestWorker.getFontFamily(context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        EmojiConfig config = (EmojiConfig) provider.loader;
                        // The executor is stored under the config's lock, so code that
                        // synchronizes on the same lock sees a consistent value.
                        synchronized (config.lock) {
                            config.executor = executor;
                        }
                        LoaderCallback loaderCallback = new LoaderCallback();
                        loaderCallback.encoder = encoder;
                        loaderCallback.executor = executor;
                        VarHandle.storeStoreFence();
                        provider.loader.load(loaderCallback);
                        return;
                    }
                } catch (Throwable e) {
                    encoder.fail(e);
                    // After the failure is reported, the passed executor is shut down so that it
                    // accepts no further tasks.
                    executor.shutdown();
                    return;
                }
            }
            case 13: {
                CaptureSession session = (CaptureSession)this.first;
                ArrayList inFlight = (ArrayList) this.second;
                Runnable action = (Runnable) this.third;
                // Unless the session is in state 8, the codec is stopped or flushed before the
                // action runs. A debug line is logged if encoded data or input buffers were still
                // in flight.
                if (session.state != 8) {
                    if (!inFlight.isEmpty()) {
                        Logger.debug(session.tag, "encoded data and input buffers are returned");
                    }
                    // stop() is forced when the surface target is not a SurfaceTarget, when the
                    // session is released, or when the media-server crash quirk is present. Only
                    // otherwise may useStop choose flush, and only that branch sets stopped.
                    if (!(session.surfaceTarget instanceof SurfaceTarget) || session.released || QuirkRegistry.INSTANCE.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                        Logger.debug(session.tag, "mMediaCodec.stop()");
                        session.codec.stop();
                    } else {
                        if (session.useStop) {
                            Logger.debug(session.tag, "mMediaCodec.stop()");
                            session.codec.stop();
                        } else {
                            Logger.debug(session.tag, "mMediaCodec.flush()");
                            session.codec.flush();
                        }
                        session.stopped = true;
                    }
                }
                // The state is read after action runs, so any state change that action makes decides
                // the branch below.
                action.run();
                int lastState = session.state;
                // State 7 only finishes closing. Every other state first stops the codec if it is
                // not already stopped, then moves the session to state 1.
                switch (lastState) {
                    case 7:
                        session.finishClose();
                        break;
                    default:
                        if (!session.stopped) {
                            session.stopCodecIfRunning();
                        }
                        session.setState(1);
                        // For states 5 and 6, a timestamp task carrying the current clock value is
                        // queued on the session's executor. State 6 also notifies that the session
                        // stopped.
                        if (lastState == 5 || lastState == 6) {
                            long time = session.clock.now();
                            SequentialExecutor executor = session.executor;
                            TimestampTask task = new TimestampTask((byte) 1);
                            task.first = session;
                            task.second = time;
                            VarHandle.storeStoreFence();
                            executor.execute(task);
                            if (lastState == 6) {
                                session.notifyStopped();
                            }
                        }
                        break;
                }
                return;
            }
            case 14: {
                PeerStateListener listener = (PeerStateListener) this.second;
                String tag = (String) this.third;
                Throwable error = (Throwable) this.first;
                // The tag and the cause are wrapped together into one error for the listener.
                listener.onFatalError(new FatalPeerException(tag, error));
                return;
            }
            case 15: {
                ObservableInput input = (ObservableInput) this.first;
                ExecutorListener listener = (ExecutorListener) this.second;
                Executor executor = (Executor) this.third;
                // getClass() on the listener and the executor works as a null check, throwing
                // before anything is stored.
                listener.getClass();
                executor.getClass();
                // The listener is registered with its executor first. Then a task carrying the
                // current dispatcher runs on that same executor, so the listener receives the
                // current state through the executor it chose.
                input.listeners.put(listener, executor);
                ProviderState dispatcher = input.dispatcher;
                MapPutTask task = new MapPutTask((byte) 29);
                task.first = listener;
                task.second = dispatcher;
                VarHandle.storeStoreFence();
                executor.execute(task);
                return;
            }
            case 16: {
                QueueHolder holder = (QueueHolder) this.first;
                Executor executor = (Executor) this.second;
                PeerStateListener listener = (PeerStateListener) this.third;
                CaptureSession session = holder.session;
                // Nothing is posted in state 8. Otherwise the listener is notified on the supplied
                // executor, and a rejection by that executor is logged instead of thrown.
                if (session.state != 8) {
                    try {
                        // A null listener fails here, before any task is built, and that
                        // NullPointerException is not caught.
                        Objects.requireNonNull(listener);
                        NotifyTask task = new NotifyTask((byte) 0);
                        task.first = listener;
                        VarHandle.storeStoreFence();
                        executor.execute(task);
                        return;
                    } catch (RejectedExecutionException e) {
                        Logger.error(session.tag, "Unable to post to the supplied executor.", e);
                        return;
                    }
                }
                return;
            }
            case 17: {
                TaskKey key = (TaskKey) this.first;
                TaskRegistryImpl registry = (TaskRegistryImpl) this.second;
                TaskReceiver receiver = (TaskReceiver) this.third;
                // A null key skips cancellation. A non-null key cancels its existing entry, if
                // there is one, through that entry's scheduler before the receiver is registered
                // again.
                if (key != null) {
                    TaskEntry taskEntry = registry.tasks.get(key);
                    if (taskEntry != null) {
                        taskEntry.scheduler.cancel(taskEntry);
                    }
                }
                // The register task is wrapped in a consumer task, and each fence publishes the
                // slot assignments before the object is passed on.
                RegisterTask regTask = new RegisterTask((byte) 5);
                regTask.first = registry;
                VarHandle.storeStoreFence();
                ConsumerTask consumerTask = new ConsumerTask((byte) 2);
                consumerTask.task = regTask;
                VarHandle.storeStoreFence();
                registry.register(receiver, consumerTask);
                return;
            }
            // Cases 18 to 28 and the default pass the three slots unchanged, in slot order, to
            // MapLibre offline callback helpers.
            case 18:
                OfflineManager$createOfflineRegion$1.a((OfflineManager) this.first, (OfflineManager.CreateOfflineRegionCallback) this.second, (String) this.third);
                return;
            case 19:
                OfflineManager$createOfflineRegion$1.b((OfflineManager) this.first, (OfflineManager.CreateOfflineRegionCallback) this.second, (OfflineRegion) this.third);
                return;
            case 20:
                OfflineManager$getOfflineRegion$1.a((OfflineManager) this.first, (OfflineManager.GetOfflineRegionCallback) this.second, (OfflineRegion) this.third);
                return;
            case 21:
                OfflineManager$getOfflineRegion$1.c((OfflineManager) this.first, (OfflineManager.GetOfflineRegionCallback) this.second, (String) this.third);
                return;
            case 22:
                OfflineManager$listOfflineRegions$1.a((OfflineManager) this.first, (OfflineManager.ListOfflineRegionsCallback) this.second, (OfflineRegion[]) this.third);
                return;
            case 23:
                OfflineManager$listOfflineRegions$1.b((OfflineManager) this.first, (OfflineManager.ListOfflineRegionsCallback) this.second, (String) this.third);
                return;
            case 24:
                OfflineManager$mergeOfflineDatabaseFiles$1.b((OfflineManager) this.first, (OfflineManager.MergeOfflineRegionsCallback) this.second, (String) this.third);
                return;
            case 25:
                OfflineManager$mergeOfflineDatabaseFiles$1.a((OfflineManager) this.first, (OfflineManager.MergeOfflineRegionsCallback) this.second, (OfflineRegion[]) this.third);
                return;
            case 26:
                OfflineRegion$delete$1.b((OfflineRegion) this.first, (OfflineRegion.OfflineRegionDeleteCallback) this.second, (String) this.third);
                return;
            case 27:
                OfflineRegion$getStatus$1.a((OfflineRegion) this.first, (OfflineRegion.OfflineRegionStatusCallback) this.second, (String) this.third);
                return;
            case 28:
                OfflineRegion$getStatus$1.b((OfflineRegion) this.first, (OfflineRegion.OfflineRegionStatusCallback) this.second, (OfflineRegionStatus) this.third);
                return;
            // The default covers type 29 and any other value without its own case.
            default:
                OfflineRegion$invalidate$1.a((OfflineRegion) this.first, (OfflineRegion.OfflineRegionInvalidateCallback) this.second, (String) this.third);
                return;
        }
    }
}
