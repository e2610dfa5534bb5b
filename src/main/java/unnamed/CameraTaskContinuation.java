/*
 * Bundles nineteen unrelated coroutine bodies into one class, which picks the body by a byte label
 * fixed at construction and carries its two inputs in receiver and argument. The bodies cover
 * observer notification, disposal and release, camera-permission launch, bitmap caching, saving a
 * photo to an outbox with a thumbnail, refreshing the camera list, draining a channel into a prune
 * queue, running a block on another dispatcher, and building camera capture settings. A caller
 * invokes an instance; invoke calls create to copy the label and inputs into a fresh instance,
 * which then runs invokeSuspend with Unit as its resume value. Labels 3, 7, 8, 10, 14 and 15 also
 * take the value passed to invoke as their receiver. Every throwable raised inside a body leaves
 * unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.io.CloseableKt;

/**
 * Passes arity 2 to the superclass to match Function2, since each instance is called with a value
 * and a completion.
 */
public final class CameraTaskContinuation extends SuspendLambda implements Function2 {
    /**
     * Chooses the branch in create, invoke and invokeSuspend and never changes after construction.
     * Values 0 to 17 have their own branches; any other value reaches the default branch, which
     * treats the inputs as Grouping and Event, and create then rebuilds it with label 18.
     */
    public final byte stateLabel;

    /**
     * Not final because create writes the invoke value here for labels 3, 7, 8, 10, 14 and 15; for
     * the other labels it holds the object given to the constructor.
     */
    public Object receiver;
    /**
     * Second input of the task, fixed for the life of the instance and copied unchanged by create.
     */
    public final Object argument;

    /**
     * Used for label 8 only; receiver stays null until create stores the Source value in it.
     */
    public CameraTaskContinuation(Continuation completion, ResultHandler handler) {
        super(2, completion);
        this.stateLabel = 8;
        this.argument = handler;
    }

    /**
     * Takes the completion first; create uses it for labels 16 and 17, and the fields end up the
     * same as with the receiver-first constructor.
     */
    public CameraTaskContinuation(Continuation completion, Object receiver, Object argument, byte stateLabel) {
        super(2, completion);
        this.stateLabel = stateLabel;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Leaves receiver null; create uses it for labels whose receiver comes from the invoke value,
     * and it assigns that value right after construction.
     */
    public CameraTaskContinuation(Object argument, Continuation completion, byte stateLabel) {
        super(2, completion);
        this.stateLabel = stateLabel;
        this.argument = argument;
    }

    /**
     * General constructor that create uses for most labels that carry both inputs from the
     * original instance.
     */
    public CameraTaskContinuation(Object receiver, Object argument, Continuation completion, byte stateLabel) {
        super(2, completion);
        this.stateLabel = stateLabel;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final ContinuationImpl create(Object value, Continuation completion){
        // Each call builds a new instance, so one template can be invoked many times without runs
        // sharing fields. Each cast checks the stored inputs against the type the label expects,
        // and a mismatch throws ClassCastException here, before any work runs. For example, label
        // 7 takes a CoroutineScope as value, and its body later launches a job into that scope.
        switch (this.stateLabel) {
            case 0: return new CameraTaskContinuation((Observer) receiver, (Update) argument, completion, (byte) 0);
            case 1: return new CameraTaskContinuation((ObserverHolder) receiver, (Update) argument, completion, (byte) 1);
            case 2: return new CameraTaskContinuation((Function0) receiver, (State) argument, completion, (byte) 2);
            case 3: {
                    CameraTaskContinuation thisContinuation = new CameraTaskContinuation((Disposer) argument, completion, (byte) 3);
                    thisContinuation.receiver = value;
                    return thisContinuation;
                }
            case 4: return new CameraTaskContinuation((Resource) receiver, (Job) argument, completion, (byte) 4);
            case 5: return new CameraTaskContinuation((Resolver) receiver, (String) argument, completion, (byte) 5);
            case 6: return new CameraTaskContinuation((PermissionResult) receiver, (State) argument, completion, (byte) 6);
            case 7: {
                    CameraTaskContinuation thisContinuation = new CameraTaskContinuation((Holder) argument, completion, (byte) 7);
                    thisContinuation.receiver = value;
                    return thisContinuation;
                }
            case 8: {
                    CameraTaskContinuation thisContinuation = new CameraTaskContinuation(completion, (ResultHandler) argument);
                    thisContinuation.receiver = value;
                    return thisContinuation;
                }
            case 9: return new CameraTaskContinuation((SyncRepository) receiver, (String) argument, completion, (byte) 9);
            case 10: {
                    CameraTaskContinuation thisContinuation = new CameraTaskContinuation((ObserverEntry) argument, completion, (byte) 10);
                    thisContinuation.receiver = value;
                    return thisContinuation;
                }
            case 11: return new CameraTaskContinuation((Store) receiver, (List) argument, completion, (byte) 11);
            case 12: return new CameraTaskContinuation((Context) receiver, (File) argument, completion, (byte) 12);
            case 13: return new CameraTaskContinuation((CameraSource) receiver, (Completer) argument, completion, (byte) 13);
            case 14: {
                    CameraTaskContinuation thisContinuation = new CameraTaskContinuation((RequestBuilder) argument, completion, (byte) 14);
                    thisContinuation.receiver = value;
                    return thisContinuation;
                }
            case 15: {
                    CameraTaskContinuation thisContinuation = new CameraTaskContinuation((Function2) argument, completion, (byte) 15);
                    thisContinuation.receiver = value;
                    return thisContinuation;
                }
            case 16: return new CameraTaskContinuation(completion, (Set) receiver, (CameraController) argument, (byte) 16);
            case 17: return new CameraTaskContinuation(completion, (CameraController) receiver, (Request) argument, (byte) 17);
            default: return new CameraTaskContinuation((Grouping) receiver, (Event) argument, completion, (byte) 18);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion){
        // Unit is both the resume value fed to invokeSuspend and the result returned by the labels
        // that discard their body's value.
        Unit unit = Unit.INSTANCE;
        // Labels 5, 7, 8, 9, 11, 12 and 15 return what invokeSuspend produces; the rest return
        // Unit. Label 8 casts the value to Source, label 14 passes it uncast because its receiver
        // can be any queued item, and the rest cast it to CoroutineScope.
        switch (this.stateLabel) {
            case 0: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 1: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 2: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 3: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 4: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 5: return ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 6: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 7: return ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 8: return ((CameraTaskContinuation) create((Source) value, (Continuation) completion)).invokeSuspend(unit);
            case 9: return ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 10: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 11: return ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 12: return ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 13: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 14: ((CameraTaskContinuation) create(value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 15: return ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 16: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            case 17: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
            default: ((CameraTaskContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit); return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result){
        // Any throwable from a branch, checked or not, reaches the catch below and is rethrown as
        // is.
        try {
            // The label picks a task here, not a resume point. No branch changes the label, so
            // each call runs one task from start to return.
            switch (this.stateLabel) {
                case 0: {
                    // A failed resume value is thrown here before any work starts, and each branch
                    // does the same check first.
                    Coroutines.throwOnFailure(result);
                    ((Observer) this.receiver).onUpdate(((Update) this.argument).value);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Coroutines.throwOnFailure(result);
                    // Every observer in the holder receives the same update value, in the order
                    // the holder's iterator gives.
                    Iterator iterator = ((ObserverHolder) this.receiver).observers.iterator();
                    while (iterator.hasNext()) {
                        ((Observer) iterator.next()).onUpdate(((Update) this.argument).value);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Coroutines.throwOnFailure(result);
                    // The callback runs only when the state holds false; true leaves the branch
                    // with nothing done. Unboxing means a null state value throws
                    // NullPointerException.
                    if ((Boolean) ((State) this.argument).getValue()) {
                    } else {
                        ((Function0) this.receiver).invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Coroutines.throwOnFailure(result);
                    Disposer disposer = (Disposer) this.argument;
                    // A throwable from dispose is caught and does not leave this branch, which
                    // still returns Unit.
                    try {
                        Disposer.dispose(disposer);
                    } catch (Throwable e) {
                        Coroutines.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Coroutines.throwOnFailure(result);
                    Resource resource = (Resource) this.receiver;
                    // Either input may be null. The resource is released before the job is
                    // cancelled, so release happens even when there is no job.
                    if (resource != null) {
                        resource.release();
                    }
                    Job callback = (Job) this.argument;
                    if (callback != null) {
                        // A null cause cancels the job with the default cancellation exception.
                        callback.cancel(null);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Coroutines.throwOnFailure(result);
                    // The resolved value becomes the branch result, and invoke passes it back to
                    // its caller.
                    return ((Resolver) this.receiver).resolve((String) this.argument);
                }
                case 6: {
                    Coroutines.throwOnFailure(result);
                    // The camera permission request starts only while the state holds false.
                    if ((Boolean) ((State) this.argument).getValue()) {
                    } else {
                        ((PermissionResult) this.receiver).launch("android.permission.CAMERA");
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Coroutines.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    Holder holder = (Holder) this.argument;
                    // Swap out the running job and start a new one that takes over from it
                    Job handle = holder.jobRef.getAndSet(null);
                    // The new job is launched while the arguments are evaluated, before
                    // compareAndSet runs. The Boolean result is true when the slot was still empty
                    // and now holds the new job, and false when another caller filled it in
                    // between; in that case the launched job keeps running but is not stored. The
                    // previous handle, or null if none was running, is passed into the new job's
                    // action.
                    return holder.jobRef.compareAndSet(null, CoroutineBuilders.launchDefault(
                            coroutineScope,
                            null,
                            null,
                            new Action(handle, holder, null, (byte) 3),
                            3));
                }
                case 8: {
                    Coroutines.throwOnFailure(result);
                    // The receiver is the value given to create, so each invoke reads from its own
                    // source; the handler's return value becomes the result.
                    Source source = (Source) this.receiver;
                    SourceValue sourceValue = ((ReadableSource) source).read();
                    return ((ResultHandler) this.argument).handle(sourceValue);
                }
                case 9: {
                    Coroutines.throwOnFailure(result);
                    LruCache cacheHolder = ((SyncRepository) this.receiver).bitmapCache;
                    String path = (String) this.argument;
                    // LruCache rejects null keys, so a null path throws here before any decode.
                    ImageResource cacheElement = (ImageResource) cacheHolder.get(path);
                    Object wrapper = null;
                    // On a miss the file is decoded and cached under its path. If decoding returns
                    // null, such as for a missing or unreadable file, the branch returns null and
                    // stores nothing, so the next call for that path tries to decode again.
                    if (cacheElement == null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap != null) {
                            wrapper = new ImageResource(bitmap);
                            cacheHolder.put(path, wrapper);
                        }
                    } else {
                        // A hit returns the cached wrapper without touching the file.
                        wrapper = cacheElement;
                    }
                    return wrapper;
                }
                case 10: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    Coroutines.throwOnFailure(result);
                    ObserverEntry observerEntry = (ObserverEntry) this.argument;
                    ObserverSet lifecycle = observerEntry.lifecycle;
                    // The observer is added only when the registry state sorts at or after
                    // INITIALIZED in the enum's declaration order. Otherwise the job of the scope
                    // running this body is cancelled.
                    if (((Registry) lifecycle).state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(observerEntry);
                    } else {
                        ComposeHelpers.cancelJob(coroutineScope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    Coroutines.throwOnFailure(result);
                    Iterable configs = (List) this.argument;
                    CameraInfoBuilder builder = new CameraInfoBuilder();
                    // Each config's frame rate range goes into the builder in list order, and the
                    // check below reads the combined range.
                    for (OutputConfig config : (Iterable<OutputConfig>) configs) {
                        builder.add(config.frameRateRange);
                    }
                    // True when the combined frame rate range goes above 30 fps
                    return ((Number) builder.build().frameRate.getRange().getUpper()).intValue() > 30;
                }
                case 12: {
                    Coroutines.throwOnFailure(result);
                    // The outbox lives under the app's files directory. The mkdirs result is
                    // ignored, so a directory that already exists is fine.
                    File outbox = new File(((Context) this.receiver).getFilesDir(), "outbox");
                    outbox.mkdirs();
                    // One random name is shared by the photo and its thumbnail, giving
                    // "<name>.jpg" and "<name>_t.jpg", so separate saves do not overwrite each
                    // other.
                    String name = UUID.randomUUID().toString();
                    File photo = (File) this.argument;
                    int rotation = 0;
                    // Orientation values 3 and 4 map to 180 degrees, 6 and 7 to 90, and 5 and 8 to
                    // 270. Any other value leaves rotation at 0.
                    switch (new ExifReader(photo.getAbsolutePath()).getAttributeInt(1, "Orientation")) {
                        case 3:
                        case 4:
                            rotation = 180;
                            break;
                        case 5:
                        case 8:
                            rotation = 270;
                            break;
                        case 6:
                        case 7:
                            rotation = 90;
                            break;
                        default:
                            break;
                    }
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    // Only the image dimensions are read on this pass, and no pixel memory is
                    // allocated for them.
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(photo.getAbsolutePath(), bounds);
                    // Largest power-of-two sample size that still leaves the longer side at 2048 px or more
                    int sampleSize = 1;
                    while (true) {
                        // For a 9000 x 6000 image: 9000/2 = 4500 and 9000/4 = 2250 both stay at or
                        // above 2048, and 9000/8 = 1125 does not, so the size stops at 4 and the
                        // decode gives about 2250 x 1500. A 3000 px side stops at 1. Dimensions
                        // that could not be read are not positive, which also ends the loop at 1.
                        int max = Math.max(bounds.outWidth, bounds.outHeight);
                        int nextSampleSize = sampleSize * 2;
                        if (max / nextSampleSize < 2048) {
                            break;
                        }
                        sampleSize = nextSampleSize;
                    }
                    String absolutePath = photo.getAbsolutePath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The decoder skips pixels by this factor on each side, which keeps the
                    // full-size decode out of memory.
                    options.inSampleSize = sampleSize;
                    Bitmap decoded = BitmapFactory.decodeFile(absolutePath, options);
                    Object photoResult = null;
                    if (decoded != null) {
                        // Rotation is applied after decoding and before resizing, so both outputs
                        // come from the upright image. The true argument turns on filtering for
                        // the rotated copy.
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            decoded = Bitmap.createBitmap(
                                    decoded,
                                    0,
                                    0,
                                    decoded.getWidth(),
                                    decoded.getHeight(),
                                    matrix,
                                    true);
                        }
                        // The thumbnail is made from the already scaled bitmap, not from the
                        // decoded original.
                        Bitmap scaled = Checks.resize(decoded, 2048);
                        Bitmap thumbnail = Checks.resize(scaled, 360);
                        File photoFile = new File(outbox, name.concat(".jpg"));
                        File thumbnailFile = new File(outbox, name.concat("_t.jpg"));
                        FileOutputStream jpegTarget = new FileOutputStream(photoFile);
                        Bitmap.CompressFormat format;
                        try {
                            format = Bitmap.CompressFormat.JPEG;
                            // The full image is written as JPEG at quality 85. The format set in
                            // this try block is reused for the thumbnail below.
                            scaled.compress(format, 85, jpegTarget);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                // On failure the stream is closed while the original throwable
                                // keeps propagating, and any close error is attached to it instead
                                // of replacing it.
                                CloseableKt.closeFinally(jpegTarget, e);
                            }
                        }
                        jpegTarget.close();
                        FileOutputStream thumbnailTarget = new FileOutputStream(thumbnailFile);
                        try {
                            // The thumbnail is written as JPEG at quality 70.
                            thumbnail.compress(format, 70, thumbnailTarget);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(thumbnailTarget, e);
                            }
                        }
                        thumbnailTarget.close();
                        // The source photo is deleted only after both JPEGs are written and
                        // closed. If any earlier step throws, it stays on disk.
                        photo.delete();
                        PhotoResult savedPhoto = new PhotoResult();
                        savedPhoto.photo = photoFile;
                        savedPhoto.thumbnail = thumbnailFile;
                        // The fence orders the writes to both file fields before the result object
                        // is published.
                        VarHandle.storeStoreFence();
                        photoResult = savedPhoto;
                    } else {
                        // An undecodable photo reaches this call with photoResult still null, so
                        // null is returned if the call does not throw.
                        Failures.fail("Could not read photo");
                    }
                    return photoResult;
                }
                case 13: {
                    Completer completer = (Completer) this.argument;
                    CameraSource source = (CameraSource) this.receiver;
                    Coroutines.throwOnFailure(result);
                    try {
                        // Every ID the system reports is turned into an identifier. IDs that throw
                        // IllegalArgumentException are logged and skipped, so a single bad ID does
                        // not fail the whole refresh.
                        String[] ids = ((CameraManager) source.cameraManager).getCameraIdList();
                        ArrayList list = new ArrayList<>();
                        int length = ids.length;
                        for (int i = 0; i < length; i++) {
                            String idString = ids[i];
                            CameraIdentifier cameraIdentifier;
                            try {
                                cameraIdentifier = CameraIds.create(idString, null, null);
                            } catch (IllegalArgumentException e) {
                                Log.w(
                                        "PipePresenceSrc",
                                        "Could not create CameraIdentifier for system ID: " + idString,
                                        e);
                                cameraIdentifier = null;
                            }
                            if (cameraIdentifier != null) {
                                list.add(cameraIdentifier);
                            }
                        }
                        Log.d(
                                "PipePresenceSrc",
                                "[FetchData] Refreshed camera list from hardware: " + list);
                        // The source is updated before the completer is set, in both the success
                        // and the failure path.
                        source.updateCameraList(list, null);
                        completer.set(list);
                    } catch (Exception e) {
                        Log.e(
                                "PipePresenceSrc",
                                "[FetchData] Failed to refresh camera list from hardware.",
                                e);
                        // Any other exception from listing the cameras clears the source's list
                        // with that error and fails the completer with it.
                        source.updateCameraList(null, e);
                        completer.setException(e);
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    Coroutines.throwOnFailure(result);

                    // The receiver is the invoke value, so the item passed in goes to the queue
                    // before anything still waiting in the channel.
                    Object newItem = this.receiver;
                    RequestBuilder requestBuilder = (RequestBuilder) this.argument;

                    ProcessingQueue processingQueue = requestBuilder.queue;
                    processingQueue.addLast(newItem);
                    Reader inputChannel = requestBuilder.channel;
                    // Drain everything already waiting in the channel
                    for (Object element = inputChannel.tryReceive(); !(element instanceof Closed); element = inputChannel.tryReceive()) {
                        Helper.requireValue(element);
                        processingQueue.addLast(element);
                    }
                    Log.d("CXCP", "PruningProcessingQueue: Pruning " + processingQueue);
                    // The prune handler gets the whole queue, with the new item first and the
                    // drained items after it.
                    requestBuilder.onPrune.handle(processingQueue);
                    return Unit.INSTANCE;
                }
                case 15: {
                    Coroutines.throwOnFailure(result);
                    // The target context is the receiver scope's interceptor alone, so the block
                    // runs on that scope's dispatcher without the rest of its context.
                    CoroutineContext.Element targetElement = ((CoroutineScope) this.receiver).getCoroutineContext().get(ContinuationInterceptor.Key);
                    CoroutineContext targetQueueScope = (CoroutineContext) targetElement;
                    CompletableResult targetResult = new CompletableResult();
                    // UNDISPATCHED starts the block on the current thread until its first
                    // suspension, and GlobalScope keeps it from being a child of the caller's job.
                    CoroutineBuilders.launch(
                            GlobalScope.INSTANCE,
                            targetQueueScope,
                            CoroutineStart.UNDISPATCHED,
                            new Runner(targetResult, (Function2) this.argument, null, (byte) 19));
                    Object value;
                    // If the block already finished during its undispatched start, the loop is
                    // skipped and the result is read straight from targetResult.
                    while (!targetResult.isCompleted()) {
                        try {
                            // Lets the InterruptedException handler below compile
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // Blocks the calling thread on the same interceptor until the waiter
                            // has the result. An interrupt restarts the wait, and the loop ends
                            // once the result is complete.
                            value = MathUtil.runBlocking(
                                    targetQueueScope,
                                    new Waiter(targetResult, null, (byte) 2));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return value;
                    }
                    value = targetResult.getCompleted();
                    return value;
                }
                case 16: {
                    Coroutines.throwOnFailure(result);
                    // An empty set leaves the controller untouched.
                    if (!((Set) this.receiver).isEmpty()) {
                        Set sizes = (Set) this.receiver;
                        Grouping grouping = new Grouping((Collection) sizes, true);
                        CameraInfoConfig config;
                        if (((CameraInfoBuilder) grouping.builder.getValue()).hasConfig()) {
                            config = (CameraInfoConfig) grouping.config.getValue();
                        } else {
                            config = null;
                        }
                        int newIntent;
                        if (config != null) {
                            int captureMode = config.frameRate.captureMode;
                            // The capture intent comes from the grouping's config when there is
                            // one. A missing config or a captureMode of -1 gives 1, so captureMode
                            // 3 gives 3.
                            newIntent = captureMode != -1 ? captureMode : 1;
                        } else {
                            newIntent = 1;
                        }
                        boolean changed = true;
                        CameraController controller;
                        // The compare and the write happen under the controller's lock, so
                        // concurrent updates cannot both see a change.
                        synchronized (((CameraController) this.argument).lock) {
                            controller = (CameraController) this.argument;
                            if (controller.captureIntent != newIntent) {
                                controller.captureIntent = newIntent;
                            } else {
                                changed = false;
                            }
                        }
                        if (changed) {
                            // Refresh runs outside the lock and only when the intent changed, so
                            // setting the same intent twice does not refresh again.
                            controller.refresh();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    Coroutines.throwOnFailure(result);
                    CameraController controller = (CameraController) this.receiver;
                    long start = ((Request) this.argument).generation;
                    Integer one = 1;
                    CameraSession session = controller.session;
                    // Without a session the request fails with a CameraException and no settings
                    // are built.
                    if (session == null) {
                        controller.fail(new CameraException("Camera is not active."));
                    } else {
                        boolean isCurrent;
                        synchronized (controller.lock) {
                            // A request whose generation no longer matches the controller's is
                            // dropped without an error.
                            isCurrent = start == controller.generation;
                        }
                        if (isCurrent) {
                            int flashMode;
                            int captureIntent;
                            boolean torchOn;
                            Integer exposureOverride;
                            Integer focusOverride;
                            // All five fields are read under one lock, so the settings come from
                            // one consistent snapshot.
                            synchronized (controller.lock) {
                                flashMode = controller.flashMode;
                                captureIntent = controller.captureIntent;
                                torchOn = controller.torchOn;
                                exposureOverride = controller.exposureOverride;
                                focusOverride = controller.focusOverride;
                            }
                            int aeMode = controller.computeAeMode(flashMode, torchOn, exposureOverride);
                            int afMode = 4;
                            int requestedAfMode;
                            // A focus override wins. Otherwise intent 3 asks for AF mode 3, and
                            // every other intent asks for 4.
                            if (focusOverride != null) {
                                requestedAfMode = focusOverride;
                            } else if (captureIntent != 1 && captureIntent == 3) {
                                requestedAfMode = 3;
                            } else {
                                requestedAfMode = 4;
                            }
                            Integer resolvedAeMode = KeyUtils.resolveAeMode(controller.camera.characteristics, aeMode);
                            Setting aeSetting = new Setting(CaptureRequest.CONTROL_AE_MODE, resolvedAeMode);
                            Characteristics characteristics = controller.camera.characteristics;
                            // Fall back from the requested AF mode to 4, then 1, then 0
                            if (KeyUtils.getAfModes(characteristics).contains(requestedAfMode)) {
                                afMode = requestedAfMode;
                            } else if (!KeyUtils.getAfModes(characteristics).contains(4)) {
                                afMode = KeyUtils.getAfModes(characteristics).contains(one) ? 1 : 0;
                            }
                            Integer resolvedAfMode = afMode;
                            Setting afSetting = new Setting(CaptureRequest.CONTROL_AF_MODE, resolvedAfMode);
                            Characteristics awbCharacteristics = controller.camera.characteristics;
                            CameraCharacteristics.Key availableModes = CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES;
                            Object fallbackModes = new int[]{0};
                            CharacteristicsWrapper wrapper = (CharacteristicsWrapper) awbCharacteristics;
                            // A device that lists no AWB modes is treated as listing {0}.
                            Object supportedModes = wrapper.get(availableModes);
                            int awbMode = 1;
                            // AWB mode is 1 when the available modes include 1, and 0 otherwise.
                            if (!IntArrays.contains((int[]) (supportedModes != null ? supportedModes : fallbackModes), 1)) {
                                Object fallbackModesAgain = new int[]{0};
                                Object supportedModesAgain = wrapper.get(availableModes);
                                if (!IntArrays.contains((int[]) (supportedModesAgain != null ? supportedModesAgain : fallbackModesAgain), 1)) {
                                    awbMode = 0;
                                }
                            }
                            Setting[] settingsArray = new Setting[3];
                            settingsArray[0] = aeSetting;
                            settingsArray[1] = afSetting;
                            Integer resolvedAwbMode = awbMode;
                            settingsArray[2] = new Setting(CaptureRequest.CONTROL_AWB_MODE, resolvedAwbMode);
                            // The map holds exactly the AE, AF and AWB settings and is sent to the
                            // session in one update.
                            Map map = PairMaps.mapOf(settingsArray);
                            try {
                                JobHandle handle = session.updateParameters(
                                        map,
                                        Template.DEFAULT,
                                        Flags.DEFAULT);
                                List listeners;
                                synchronized (controller.lock) {
                                    // The listeners are copied under the lock, so the completion
                                    // listener works on a snapshot that later additions do not
                                    // affect.
                                    listeners = ListCopies.toList(controller.listeners);
                                }
                                CompletionListener listener = new CompletionListener((byte) 3);
                                listener.argument = listeners;
                                listener.receiver = controller;
                                // The fence orders the listener's field writes before it is handed
                                // to the job handle.
                                VarHandle.storeStoreFence();
                                handle.onCompletion(listener);
                            } catch (Exception e) {
                                // Any exception from the update or from registering the listener
                                // is reported through the controller rather than rethrown.
                                controller.fail(e);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Coroutines.throwOnFailure(result);
                    ((Grouping) this.receiver).update(((Event) this.argument).value);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable e) {
            // Rethrowing keeps the original throwable type, so callers see the same exception the
            // branch raised.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast does no check at runtime, so any throwable, checked ones included, is
        // thrown unchanged without being wrapped. The RuntimeException return type lets callers
        // write throw rethrow(e).
        throw (T) thrown;
    }
}
