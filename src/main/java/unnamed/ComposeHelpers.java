/*
 * Gathers static helpers for a Jetpack Compose UI, for coroutine jobs and lock-free segment lists,
 * for CameraX capture options, and for text layout and device checks. The composable helpers
 * (rememberTicker, rememberImage, TimedDisplay, ScreenContent) read and write remembered slots in
 * a fixed order, so each composition must make the same sequence of calls.
 * createCaptureRequestOption puts a CaptureRequest.Key into an option's token, and
 * toCaptureRequestMap reads that token back out. findSegment returns the shared closedToken when
 * it reaches the closed end of a list. The main-thread scheduler is created lazily and kept in one
 * shared volatile field.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.RoundedCorner;
import android.view.View;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import sun.misc.Unsafe;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {

    public static volatile HandlerScheduler mainScheduler;
    public static ImageResource cachedImage;
    public static CachedResource cachedResource;
    public static CachedState cachedState;
    public static final AnimationVector1D positiveInfinity1D = new AnimationVector1D(Float.POSITIVE_INFINITY);
    public static final AnimationVector2D positiveInfinity2D = new AnimationVector2D(Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY);
    public static final AnimationVector3D positiveInfinity3D = new AnimationVector3D(Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector4D positiveInfinity4D = new AnimationVector4D(Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector1D negativeInfinity1D = new AnimationVector1D(Float.NEGATIVE_INFINITY);
    public static final AnimationVector2D negativeInfinity2D = new AnimationVector2D(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);
    public static final AnimationVector3D negativeInfinity3D = new AnimationVector3D(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector4D negativeInfinity4D = new AnimationVector4D(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    /**
     * Marker object that findSegment compares by identity, both when reading a segment's next link
     * and when returning, to signal that the list is closed.
     */
    public static final Symbol closedToken = new Symbol("CLOSED");
    public static final PointerIconType defaultPointerIcon = new PointerIconType(1000);
    public static final PointerIconType textPointerIcon;
    public static final VariantSingleton defaultVariant;
    public static final PointerIconType stylusPointerIcon;

    static {
        new PointerIconType(1007);
        textPointerIcon = new PointerIconType(1008);
        new PointerIconType(1002);
        VariantSingleton variant = new VariantSingleton((byte) 28);
        // The fence keeps the constructor's field writes ahead of the publishing store into the
        // static final field. The builders below use the same pattern before they hand out a new
        // object.
        VarHandle.storeStoreFence();
        defaultVariant = variant;
        stylusPointerIcon = new PointerIconType(1022);
    }

    /**
     * Returns true when the state value is anything other than EmptyMarker.NONE, including a
     * missing state, and the node also has a primary or secondary action. For example, a node with
     * no state key and a primary action returns true.
     */
    public static final boolean shouldSkipSemantics(SemanticsNode node) {
        SemanticsConfiguration config = node.config;
        Object state = config.getOrNull(SemanticsProperties.stateKey);
        if (state == null) {
            state = null;
        }
        SemanticsHolder.INSTANCE.getClass();
        return !ChatUiUtils.areEqual(state, EmptyMarker.NONE)
                && (config.contains(SemanticsActions.primaryAction)
                        || config.contains(SemanticsActions.secondaryAction));
    }

    /**
     * Returns true only for the four directional keys. Every other key, including confirm or tab
     * keys, returns false.
     */
    public static final boolean isNavigationKey(KeyEvent keyEvent) {
        long nativeKeyCode = KeyEvents.getKey(keyEvent);
        int companion = Key.initMarker;
        return Key.matches(nativeKeyCode, Key.directionUp) ||
                Key.matches(nativeKeyCode, Key.directionDown) ||
                Key.matches(nativeKeyCode, Key.directionLeft) ||
                Key.matches(nativeKeyCode, Key.directionRight);
    }

    public static final Modifier newStateFlow(FlowSource source) {
        EmptySlotMarker sentinel = ChatUiUtils.EMPTY;
        StateFlowImpl flow = new StateFlowImpl();
        flow.sentinel = sentinel;
        flow.source = source;
        VarHandle.storeStoreFence();
        return flow;
    }

    /**
     * Starts a dispatcher with an empty queue and sequence 0. Its drain task holds a reference
     * back to the dispatcher.
     */
    public static DispatchQueue createDispatcher(Executor executor) {
        DispatchQueue dispatcher = new DispatchQueue();
        dispatcher.queue = (ArrayDeque<Runnable>) new ArrayDeque();
        DispatchNode task = new DispatchNode((byte) 13);
        task.owner = dispatcher;
        VarHandle.storeStoreFence();
        dispatcher.drainTask = task;
        dispatcher.state = 1;
        dispatcher.sequence = 0L;
        // getClass() throws NullPointerException on a null executor before anything is stored, so
        // a dispatcher is never left with a null executor.
        executor.getClass();
        dispatcher.executor = executor;
        VarHandle.storeStoreFence();
        return dispatcher;
    }

    /**
     * A ContinuationFlow built with a block and no transform. chainFlow builds the opposite shape
     * and appends it to an existing chain.
     */
    public static final Modifier createChannelFlow(Function1 block) { return new ContinuationFlow(block, null); }

    public static final Modifier chainFlow(Modifier parent, Function1 transform) {
        return parent.then(new ContinuationFlow(null, transform));
    }

    /**
     * A timestamp of zero or less reads as "never". Differences under 45 s, including negative
     * ones from future timestamps, read as "just now". Counts are truncated, with at least "1 min
     * ago": 119999 ms gives "1 min ago" and 7199999 ms gives "1 h ago".
     */
    public static final String formatRelativeTime(long timestampMillis, long nowMillis) {
        if (timestampMillis <= 0) return "never";
        long diff = nowMillis - timestampMillis;
        if (diff < 45000) return "just now";
        // A diff of exactly 45000 ms divides to 0 minutes, and the max lifts it to 1.
        if (diff < 3600000) return Math.max(1, diff / 60000) + " min ago";
        if (diff < 86400000) return (diff / 3600000) + " h ago";
        return (diff / 86400000) + " d ago";
    }

    /**
     * Bit 0 of defaults selects the default interval of 15000 ms.
     */
    public static final long rememberTicker(int changed, int defaults, long interval, Composer composer) {
        long intervalMillis = (defaults & 1) != 0 ? 15000L : interval;
        // The first remembered slot holds the TickerState, created once with the wall-clock time
        // at first composition and then reused.
        Object value = composer.rememberedValue();
        EmptySlotMarker empty = ComposerCompanion.empty;
        if (value == empty) {
            long currentTimeMillis = System.currentTimeMillis();
            value = new TickerState(currentTimeMillis);
            composer.updateRememberedValue(value);
        }
        TickerState state = (TickerState) value;
        Long key = intervalMillis;
        // Bits 1 to 3 of changed describe the interval argument. With (changed & 14) equal to 6
        // the xor gives 0, so the composer is not asked and the result is false. With 0 the xor
        // gives 6, which is above 4, so composer.changed decides. With 4 the second test is true
        // and forces a new effect. With 2 both tests are false.
        boolean invalid = ((changed & 14) ^ 6) > 4 && composer.changed(intervalMillis) || (changed & 6) == 4;
        Object effect = composer.rememberedValue();
        // The effect lambda is rebuilt only when the interval changed or on first composition.
        // LaunchedEffect is keyed on the interval, so a new interval restarts the ticking
        // coroutine.
        if (invalid || effect == empty) {
            TickerEffect newEffect = new TickerEffect(intervalMillis, state, null, (byte) 2);
            composer.updateRememberedValue(newEffect);
            effect = newEffect;
        }
        EffectsKt.LaunchedEffect((Function2) effect, composer, key);
        // Returns the time currently held in the state. The effect is what advances it, so the
        // value is read again on each recomposition.
        return state.currentTime();
    }

    public static final ImageResource rememberImage(String key, String fallbackKey, boolean thumbnail,
                                                    Composer composer) {
        ImageResource cached;
        if (key != null) {
            SessionController sessionController = SessionController.INSTANCE;
            // The session image cache must be set up before this composable runs. Otherwise
            // throwUninitialized is called, and the throw after it ends the method whatever that
            // call does.
            ImageCache images = SessionController.images;
            if (images == null) {
                ChatUiUtils.throwUninitialized("images");
                throw null;
            }
            // Thumbnails are cached under the key with a "_t" suffix
            cached = (ImageResource) images.entries.get(thumbnail ? key.concat("_t") : key);
        } else {
            cached = null;
        }
        Boolean thumbnailBoxed = thumbnail;
        // Each composer.changed call compares against its own remembered slot. That is why the
        // same three inputs are checked again further down for the launched effect.
        boolean keysChanged = composer.changed(key) | composer.changed(fallbackKey) | composer.changed(thumbnailBoxed);
        Object loader = composer.rememberedValue();
        EmptySlotMarker empty = ComposerCompanion.empty;
        if (keysChanged || loader == empty) {
            loader = new ImageLoadTask(key, thumbnail, fallbackKey, null);
            composer.updateRememberedValue(loader);
        }
        Function2 loadTask = (Function2) loader;
        Object stateValue = composer.rememberedValue();
        if (stateValue == empty) {
            // The state is created only on first composition, seeded with the cache hit or null.
            // Later cache contents do not reset it; only the updater coroutine changes it.
            stateValue = SnapshotStateKt.create(cached);
            composer.updateRememberedValue(stateValue);
        }
        MutableState imageState = (MutableState) stateValue;
        // The updater depends on the loader instance, so it is rebuilt whenever the loader was
        // rebuilt above.
        boolean taskChanged = composer.changedInstance(loadTask);
        Object updater = composer.rememberedValue();
        if (taskChanged || updater == empty) {
            updater = new ImageStateUpdater(loadTask, imageState, null, (byte) 0);
            composer.updateRememberedValue(updater);
        }
        Function2 updateTask = (Function2) updater;
        CoroutineContext effectContext = composer.effectContext;
        boolean effectKeysChanged = composer.changed(key) | composer.changed(fallbackKey)
                | composer.changed(thumbnailBoxed);
        Object launched = composer.rememberedValue();
        // A new LaunchedEffectImpl is remembered whenever key, fallbackKey or thumbnail changes,
        // and it runs the updater that writes into imageState.
        if (effectKeysChanged || launched == empty) {
            launched = new LaunchedEffectImpl(effectContext, updateTask);
            composer.updateRememberedValue(launched);
        }
        LaunchedEffectImpl task = (LaunchedEffectImpl) launched;
        // The image returned comes from the state, so it is the cached image or null until the
        // updater stores a loaded one.
        return (ImageResource) imageState.getValue();
    }

    /**
     * Blocks the calling thread until the block finishes, then returns its result, so it must not
     * run on a thread the block itself needs.
     */
    public static Object getCurrentValue(Function2 block) {
        return CoroutineRunner.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Binary search over offsets, using items.length as the size. An exact hit returns that index;
     * a miss returns the insertion point. With offsets [0, 5, 10]: position 4 becomes 5 and
     * returns 1, while position 6 becomes 7 and misses with lo = 2, so index is -3 and ~index
     * gives 2.
     */
    public static final int findLineIndex(SemanticsRun run, int position) {
        int[] offsets = run.offsets;
        position++;
        int size = run.items.length;
        int lo = 0;
        int hi = size - 1;
        int index;

        while (true) {
            int value;
            if (lo > hi) {
                index = -lo - 1;
                break;
            }
            // The addition binds tighter than >>>, so the sum is shifted unsigned. This stays
            // non-negative even if lo + hi overflows int.
            int mid = lo + hi >>> 1;
            value = offsets[mid];
            if (value < position) {
                lo = mid + 1;
                continue;
            }
            if (value > position) {
                hi = mid - 1;
                continue;
            }
            index = mid;
            break;
        }
        // A miss stores -(insertion point) - 1, and ~index turns that back into the insertion point.
        return (index >= 0) ? index : ~index;
    }

    /**
     * A NaN alpha leaves the paint unchanged. Other values are clamped to 0..1 and scaled to
     * 0..255, so 0.5 gives round(127.5) = 128 and 3.0 gives 255.
     */
    public static final void setAlphaClamped(TextPaint paint, float alpha) {
        if (Float.isNaN(alpha))
            return;
        if (alpha < 0.0F)
            alpha = 0.0F;
        int value = Math.round(((alpha > 1.0F) ? 1.0F : alpha) * 255.0F);
        paint.setAlpha(value);
    }

    public static final String formatTimestamp(long timestampMillis) {
        // Timestamps on the current day are formatted with one flag set and all others with a
        // second one. Both read the app context from SessionController.
        if (DateUtils.isToday(timestampMillis)) {
            SessionController sessionController = SessionController.INSTANCE;
            String result = DateUtils.formatDateTime(SessionController.appContext(), timestampMillis, 1);
            result.getClass();
            return result;
        }
        SessionController sessionController = SessionController.INSTANCE;
        String result = DateUtils.formatDateTime(SessionController.appContext(), timestampMillis, 65552);
        result.getClass();
        return result;
    }

    /**
     * True only when the manufacturer or the brand matches the vendor name ignoring case, and the
     * upper-cased model is an exact member of the quirk's model set.
     */
    public static boolean isGoogleDevice() {
        String name = Build.MANUFACTURER;
        name.getClass();
        if (!name.equalsIgnoreCase("Google")) {
            name = Build.BRAND;
            name.getClass();
            if (!name.equalsIgnoreCase("Google"))
                return false;
        }
        // Locale.ROOT keeps the upper-casing independent of the device language, so model lookups
        // do not change with locale-specific case rules.
        name = Build.MODEL.toUpperCase(Locale.ROOT);
        name.getClass();
        return ExtraSupportedSurfaceCombinationsQuirk.GOOGLE_MODELS.contains(name);
    }

    public static boolean isSamsungDevice() {
        String name = Build.MANUFACTURER;
        name.getClass();
        if (!name.equalsIgnoreCase("Samsung")) {
            name = Build.BRAND;
            name.getClass();
            if (!name.equalsIgnoreCase("Samsung"))
                return false;
        }
        name = Build.MODEL;
        name.getClass();
        name = name.toUpperCase(Locale.ROOT);
        name.getClass();
        // Unlike the check above, this one accepts any model that starts with one of the listed
        // prefixes.
        for (String modelPrefix : ExtraSupportedSurfaceCombinationsQuirk.SAMSUNG_MODEL_PREFIXES) {
            if (StringUtil.startsWith(name, modelPrefix, false))
                return true;
        }
        return false;
    }

    /**
     * Keeps only options whose token is a CaptureRequest.Key and whose stored value is non-null.
     * The LinkedHashMap preserves the order from listOptions.
     */
    public static final LinkedHashMap toCaptureRequestMap(CameraConfig captureConfig) {
        LinkedHashMap capReqConfig = new LinkedHashMap();
        for (ConfigOption option : captureConfig.listOptions()) {
            CaptureRequest.Key key = null;
            Object token = option.token;
            if (token instanceof CaptureRequest.Key) {
                key = (CaptureRequest.Key) token;
            }
            if (key != null) {
                Object value = captureConfig.retrieveOption(option);
                if (value != null) {
                    capReqConfig.put(key, value);
                }
            }
        }
        return capReqConfig;
    }

    public static final StringSetHolder createStringSet(String value) {
        Set<String> set = FeatureGroupChecker.setOf(value);
        StringSetHolder holder = new StringSetHolder();
        holder.values = set;
        VarHandle.storeStoreFence();
        return holder;
    }

    public static final void TimedDisplay(long color, Modifier modifier,
                                          Composer composer, int $changed, int $default) {
        // The group key passed to startRestartGroup must match the one recorded earlier for this
        // call site, so recomposition can find this group again.
        composer.startRestartGroup(1041941744);
        // Bits 4/2 mark the color as changed or unchanged, and 32/16 do the same for the modifier.
        // 0x30 is used when bit 0x2 of $default selects the default modifier.
        int changed = $changed | (composer.changed(color) ? 4 : 2);
        int defaultModifier = $default & 0x2;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 0x30;
        } else {
            dirty = changed | (composer.changed(modifier) ? 32 : 16);
        }
        // 0x13 keeps bit 0 and both "unchanged" bits. The value 18 means color and modifier are
        // both unchanged with bit 0 clear, and only then may the body be skipped. For example, an
        // unchanged color (2) with the default modifier (0x30) gives 0x32, which masks to 18.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 18)) {
            if (defaultModifier != 0)
                modifier = ModifierCompanion.instance;
            BoxLayout.draw(BackgroundKt.background(SizeKt.size(modifier, 10.0F), color,
                    RectangleShapeKt.RECTANGLE), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block captures the arguments so the scope can call this composable again on
        // its own. The modifier stored here is the defaulted one if the body ran.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            TimedDisplayRestarter block = new TimedDisplayRestarter();
            block.color = color;
            block.modifier = modifier;
            block.flags = (byte) $default;
            VarHandle.storeStoreFence();
            scope.block = block;
        }
    }

    public static final void ScreenContent(SemanticsSource screenStrings, Composer composer, int changed) {
        composer.startRestartGroup(-709502251);
        // The body runs unless (changed & 3) is exactly 2, meaning the argument is known to be
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            CompositionLocal density = SaveableStateRegistryKt.localDensity;
            // Density is read from this CompositionLocal here and then provided again further down
            // with the remembered holder, so the content sees the replacement value.
            DensityScope densityScope = (DensityScope) composer.consume(density);
            composer.startReplaceGroup(1967007413);
            Object[] noInputs = new Object[0];
            Saver provider = SaveableStateHolderImpl.SAVER;
            Object providerValues = composer.rememberedValue();
            EmptySlotMarker empty = ComposerCompanion.empty;
            // The initializer lambda is remembered once, so rememberSaveable receives the same
            // Function0 instance on every composition.
            if (providerValues == empty) {
                providerValues = new InitializerLambda((byte) 10);
                composer.updateRememberedValue(providerValues);
            }
            SaveableStateHolderImpl widthSizeClass = (SaveableStateHolderImpl) RememberSaveableKt.rememberSaveable(noInputs, provider,
                    (Function0) providerValues, composer, 384);
            // The density is written again on every composition, even when the holder was restored
            // from saved state, so it always matches the current local.
            widthSizeClass.density = (DensityScope) composer.consume(density);
            composer.endReplaceGroup(false);

            Object[] inputs = {densityScope};
            SaverLambda saveLambda = new SaverLambda((byte) 25);
            RestoreLambda restoreLambda = new RestoreLambda((byte) 21);
            restoreLambda.density = densityScope;
            restoreLambda.widthState = widthSizeClass;
            VarHandle.storeStoreFence();
            // The restore lambda captures the current density and the first holder. Restoring
            // saved state therefore builds against those values.
            Saver paddingSaver = SaverKt.create(saveLambda, restoreLambda);
            boolean invalid = composer.changedInstance(densityScope) | composer.changedInstance(widthSizeClass);
            Object value = composer.rememberedValue();
            // The factory is rebuilt when either the density instance or the first holder instance
            // changes.
            if (invalid || value == empty) {
                PaddingFactory newValue = new PaddingFactory((byte) 2);
                value = newValue;
                newValue.density = densityScope;
                newValue.widthState = widthSizeClass;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(value);
            }
            LazySaveableStateHolder horizontalPaddingModifier = (LazySaveableStateHolder) RememberSaveableKt.rememberSaveable(inputs,
                    paddingSaver, (Function0) value, composer, 0);

            ProvidedValue providedValue = density.provides(horizontalPaddingModifier);
            HolderContentLambda composableLambda = new HolderContentLambda((byte) 19);
            composableLambda.source = screenStrings;
            composableLambda.padding = horizontalPaddingModifier;
            VarHandle.storeStoreFence();
            // The content lambda is wrapped with a fixed key and runs with the provided value in
            // scope.
            CommonUtils.provideLocal(providedValue,
                    ComposableLambdas.composableLambda(-412824043, composableLambda, composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScreenContentRestarter block = new ScreenContentRestarter((byte) 3);
            block.source = screenStrings;
            VarHandle.storeStoreFence();
            scope.block = block;
        }
    }

    /**
     * Returns Integer.MIN_VALUE when the line is not available. The child is required and is
     * checked before anything else.
     */
    public static final int calculateAlignmentLine(AlignmentNode node, AlignmentLine line) {
        AlignmentNode child = node.child();
        if (child == null) {
            Preconditions.throwIllegalState("Child of " + node + " cannot be null when calculating alignment line");
        }
        // A value the node's own measure result already holds is returned as is. A null entry
        // under a present key falls through to MIN_VALUE without asking the child.
        if (node.measureResult().alignmentLines().containsKey(line)) {
            Integer position = (Integer) node.measureResult().alignmentLines().get(line);
            if (position != null) {
                return position;
            }
        } else {
            int position = child.alignmentLinePosition(line);
            if (position != Integer.MIN_VALUE) {
                boolean placingForAlignment = child.placingForAlignment;
                boolean shallowPlacing = node.shallowPlacing;
                // The placement flags are set only around replace() and then put back, so nested
                // or repeated alignment queries leave them as they found them.
                child.placingForAlignment = true;
                node.shallowPlacing = true;
                node.replace();
                child.placingForAlignment = placingForAlignment;
                node.shallowPlacing = shallowPlacing;
                // The packed position holds x in the high and y in the low 32 bits
                return position + (int) (line instanceof HorizontalAlignmentLine
                        ? child.position() & 0xffffffffL : child.position() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Cancels the context's Job if there is one. Without a Job this does nothing.
     */
    public static void cancelJob(CoroutineContext context, CancellationException cause) {
        Job job = context.get(CoroutineKeys.JOB);
        if (job != null) {
            job.cancel(cause);
        }
    }

    public static Modifier collectFlow(Modifier modifier, MutableInteractionSource bounds, Indication indication, boolean enabled,
                                       Role role, Function0 block, int defaults) {
        // Bit 16 of defaults means no role was passed, so the role defaults to null.
        Role roleOrNull = (defaults & 16) != 0 ? null : role;
        // A node-factory indication, or none, goes straight into the element. Other indications
        // need either an explicit interaction source or a composed modifier that builds one.
        Modifier element;
        if (indication instanceof IndicationNodeFactory) {
            element = new ClickableElement(bounds, indication, false, enabled, null, roleOrNull, block);
        } else if (indication == null) {
            element = new ClickableElement(bounds, null, false, enabled, null, roleOrNull, block);
        } else {
            ModifierCompanion dispatcherHolder = ModifierCompanion.instance;
            if (bounds != null) {
                element = IndicationKt.indication(dispatcherHolder, bounds, indication)
                        .then(new ClickableElement(bounds, null, false, enabled, null, roleOrNull, block));
            } else {
                ComposedClickable clickable = new ComposedClickable();
                clickable.indication = indication;
                clickable.enabled = enabled;
                clickable.role = roleOrNull;
                clickable.onClick = block;
                VarHandle.storeStoreFence();
                element = ComposedModifierKt.composed(dispatcherHolder, clickable);
            }
        }
        return modifier.then(element);
    }

    public static Modifier sendRequest(Modifier modifier, boolean enabled,
                                       String label, Function0 onClick, int defaults) {
        String labelOrNull;
        // Bit 0 of defaults forces enabled to true, and bit 1 forces the label to null.
        enabled = (defaults & 0x1) != 0 ? true : enabled;
        if ((defaults & 0x2) != 0) {
            labelOrNull = null;
        } else {
            labelOrNull = label;
        }
        return modifier.then(new ClickableElement(null, null, true, enabled, labelOrNull, null, onClick));
    }

    /**
     * When t is already being thrown, a failure while closing is attached to t as a suppressed
     * exception so the original is not lost. Without t, a close failure propagates unchanged
     * through sneakyThrow.
     */
    public static final void closeWithException(AutoCloseable resource, Throwable t) {
        try {
            if (resource != null) {
                if (t != null) {
                    try {
                        CloseUtils.close(resource);
                    } catch (Throwable subException) {
                        CommonUtils.addSuppressed(t, subException);
                    }
                } else {
                    if (resource instanceof AutoCloseable) {
                        resource.close();
                    } else if (resource instanceof ExecutorService) {
                        ExecutorService executor = (ExecutorService) resource;
                        // The common pool is never shut down. Any other executor is waited on in
                        // one-day slices until awaitTermination reports that it has terminated.
                        if (executor != ForkJoinPool.commonPool() && !executor.isTerminated()) {
                            executor.shutdown();
                            boolean interrupted = false;
                            boolean terminated = false;
                            while (!terminated) {
                                try {
                                    terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                                } catch (InterruptedException ex) {
                                    // Request interruption of running tasks only once, then keep waiting
                                    if (!interrupted) {
                                        executor.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            // Restores the interrupt flag that was consumed while waiting, so
                            // callers can still see the interruption.
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    } else {
                        Unreachable.raise();
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static CheckboxColors rememberButtonColors(Composer composer) {
        Theme theme = (Theme) composer.consume(ContentColors.localTheme);
        // The colors are built once per Theme instance and cached on it. Later calls return the
        // same object until the theme is replaced.
        CheckboxColors buttonColors = theme.cachedButtonColors;
        if (buttonColors == null) {
            long iconColor = ContentColors.fromToken(theme, CheckboxTokens.selectedIcon);
            long transparent = ColorKt.transparent;
            ColorToken selectedContainer = CheckboxTokens.selectedContainer;
            long containerColor = ContentColors.fromToken(theme, selectedContainer);
            ColorToken disabledContainer = CheckboxTokens.disabledContainer;
            // All disabled colors are their source color at 38% alpha, and the unchecked and
            // disabled-unchecked containers are fully transparent.
            long disabledContainerColor = ColorKt.withAlpha(0.38f, ContentColors.fromToken(theme, disabledContainer));
            long disabledIndeterminateColor = ColorKt.withAlpha(0.38f, ContentColors.fromToken(theme, disabledContainer));
            long borderColor = ContentColors.fromToken(theme, selectedContainer);
            long uncheckedBorderColor = ContentColors.fromToken(theme, CheckboxTokens.unselectedOutline);
            long disabledBorderColor = ColorKt.withAlpha(0.38f, ContentColors.fromToken(theme, disabledContainer));
            long disabledUncheckedBorderColor = ColorKt.withAlpha(0.38f,
                    ContentColors.fromToken(theme, CheckboxTokens.disabledUnselectedOutline));
            long disabledIndeterminateBorderColor = ColorKt.withAlpha(0.38f,
                    ContentColors.fromToken(theme, disabledContainer));
            buttonColors = new CheckboxColors();
            buttonColors.checkedIconColor = iconColor;
            buttonColors.uncheckedIconColor = transparent;
            buttonColors.checkedContainerColor = containerColor;
            buttonColors.uncheckedContainerColor = transparent;
            buttonColors.disabledCheckedContainerColor = disabledContainerColor;
            buttonColors.disabledUncheckedContainerColor = transparent;
            buttonColors.disabledIndeterminateContainerColor = disabledIndeterminateColor;
            buttonColors.checkedBorderColor = borderColor;
            buttonColors.uncheckedBorderColor = uncheckedBorderColor;
            buttonColors.disabledBorderColor = disabledBorderColor;
            buttonColors.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
            buttonColors.disabledIndeterminateBorderColor = disabledIndeterminateBorderColor;
            // The fence makes sure every color field is written before the cached reference
            // becomes visible on the theme.
            VarHandle.storeStoreFence();
            theme.cachedButtonColors = buttonColors;
        }
        return buttonColors;
    }

    public static Modifier calculateCoroutine(Modifier modifier, Function0 block, Function0 complete) {
        CoroutineStart coroutineStart = new CoroutineStart();
        coroutineStart.active = true;
        coroutineStart.consume = true;
        coroutineStart.onComplete = complete;
        coroutineStart.onStart = block;
        coroutineStart.enabled = true;
        VarHandle.storeStoreFence();
        return modifier.then(coroutineStart);
    }

    /**
     * Edges count as inside. For left 0, right 10, top 0, bottom 5, the point (10, 5) returns true
     * and (10.1, 5) returns false.
     */
    public static final boolean containsPoint(SemanticsRect rect, float x, float y) {
        if (x <= rect.right && rect.left <= x) {
            if (y <= rect.bottom && rect.top <= y) {
                return true;
            }
        }
        return false;
    }

    public static final ConfigOption createCaptureRequestOption(CaptureRequest.Key key) {
        key.getClass();
        // The option's name is a fixed prefix plus the key name, and the key itself becomes the
        // token that toCaptureRequestMap later matches.
        return ConfigOption.create("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    /**
     * StateFlows and flows that are already wrapped come back unchanged, so wrapping never nests.
     */
    public static final Flow wrapIfNeeded(Flow flow) {
        if (flow instanceof kotlinx.coroutines.flow.StateFlow)
            return flow;
        if (flow instanceof ChannelFlowWrapper)
            return flow;
        ChannelFlowWrapper wrapper = new ChannelFlowWrapper();
        wrapper.upstream = flow;
        VarHandle.storeStoreFence();
        return wrapper;
    }

    /**
     * Throws the Job's cancellation exception once the Job is no longer active. A context without
     * a Job never throws.
     */
    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(CoroutineKeys.JOB);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Walks forward from the given segment to the first live segment whose id is at least the requested one,
     * appending new segments through the factory when the list ends.
     */
    public static final Object findSegment(Segment segment, long id,
                                           Function2 factory) {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        long nextOffset = SegmentRef.NEXT_OFFSET;
        while (true) {
            // A segment is skipped if its id is too small or it has been removed, so the result
            // can have an id above the one requested.
            if (segment.id < id || segment.isRemoved()) {
                Object next = unsafe.getObjectVolatile(segment, nextOffset);
                if (next == closedToken)
                    return closedToken;
                SegmentRef nextSegment = (SegmentRef) next;
                if (nextSegment != null) {
                    segment = (Segment) nextSegment;
                    continue;
                }
                // When the chain ends, the factory is asked for the segment with the next id. For
                // example, from id 3 toward 5 it creates 4 and then 5.
                next = (Segment) factory.invoke(segment.id + 1L, segment);
                // Only the thread whose compare-and-swap links the new segment moves onto it. A
                // losing thread loops, reads the link another thread set, and discards its own
                // segment.
                if (unsafe.compareAndSwapObject(segment, nextOffset, null, next)) {
                    nextSegment = (SegmentRef) next;
                    // If the old segment was marked removed while it was still the tail, remove()
                    // is called again now that it has a successor.
                    if (segment.isRemoved())
                        segment.remove();
                    segment = (Segment) nextSegment;
                }
                continue;
            }
            break;
        }
        return segment;
    }

    public static final String formatDateTimeFull(long timestampMillis) {
        SessionController sessionController = SessionController.INSTANCE;
        String result = DateUtils.formatDateTime(SessionController.appContext(), timestampMillis, 65553);
        result.getClass();
        return result;
    }

    public static final String[] toStringArray(ContentDescriptor descriptor) {
        descriptor.getClass();
        // Only descriptors that are StringSetHolder instances are accepted; any other kind fails the
        // cast.
        StringSetHolder holder = (StringSetHolder) descriptor;
        // Copies the holder's values into a new String array sized by the collection.
        return (String[]) ((Collection) holder.values).toArray(new String[0]);
    }

    /**
     * Returns 0 unless the line is ellipsized, left-to-right and starts left of zero. With
     * lineLeft -20, width 100, ellipsis start at 60 and an ellipsis 10 wide: start 80, end 90,
     * giving 20 + 10 = 30, or 20 + 5 = 25 for case 1.
     */
    public static final float getEllipsisOffsetLtr(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        ThreadLocal threadLocals = ThreadLocals.LOCAL;

        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(line);
            int ellipsisStart = layout.getEllipsisStart(line);
            int ellipsisOffset = lineStart + ellipsisStart;
            float ellipsisStartPos = layout.getPrimaryHorizontal(ellipsisOffset);
            float startPos = ellipsisStartPos - lineLeft;
            float ellipsisWidth = paint.measureText("…");
            float endPos = startPos + ellipsisWidth;
            int switchVal = -1;
            Layout.Alignment alignment = layout.getParagraphAlignment(line);
            if (alignment != null) {
                switchVal = AlignmentSwitchMap.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
            }

            if (switchVal == 1) {
                return Math.abs(lineLeft) + ((layout.getWidth() - endPos) / 2.0f);
            }
            return Math.abs(lineLeft) + (layout.getWidth() - endPos);
        }
        return 0.0f;
    }

    /**
     * Returns 0 unless the line is ellipsized, right-to-left and extends past the layout width.
     * With width 100, lineRight 120, ellipsis start 50 and an ellipsis 10 wide: end 70, removeEnd
     * 80, giving -20 - 20 = -40, or -20 - 10 = -30 for case 1.
     */
    public static final float getEllipsisOffsetRtl(Layout layout, int line, Paint paint) {
        ThreadLocal threadLocals = ThreadLocals.LOCAL;

        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            if (paragraphDirection == -1) {
                float layoutWidth = layout.getWidth();
                float lineRight = layout.getLineRight(line);

                if (layoutWidth < lineRight) {
                    int lineStart = layout.getLineStart(line);
                    int ellipsisStart = layout.getEllipsisStart(line);
                    int ellipsisOffset = lineStart + ellipsisStart;
                    float ellipsisStartPos = layout.getPrimaryHorizontal(ellipsisOffset);
                    float endPos = layout.getLineRight(line) - ellipsisStartPos;
                    float ellipsisWidth = paint.measureText("…");
                    float removeEnd = endPos + ellipsisWidth;

                    int switchVal = -1;
                    Layout.Alignment alignment = layout.getParagraphAlignment(line);
                    if (alignment != null) {
                        switchVal = AlignmentSwitchMap.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
                    }

                    if (switchVal == 1) {
                        return (layout.getWidth() - layout.getLineRight(line)) - ((layout.getWidth() - removeEnd) / 2.0f);
                    }

                    return (layout.getWidth() - layout.getLineRight(line)) - (layout.getWidth() - removeEnd);
                }
            }
        }
        return 0.0f;
    }

    /**
     * Fails with an assertion when the layout node has no interop host or the host has no view.
     * Callers must only use it on nodes that host a view.
     */
    public static final View getInteropView(ModifierNodeRef node) {
        InteropHost host = CommonUtils.requireLayoutNode(node.node).interopHost;
        View interopView;
        if (host != null) {
            interopView = host.getInteropView();
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        Assertions.fail("Could not fetch interop view");
        return null;
    }

    /**
     * Looks the platform API up by reflection, so a missing class or method, or any other failure,
     * gives an empty set. The result is also empty if any element is not an int[].
     */
    public static Set loadEmojiConsistencySet() {
        try {
            Class<?> cls = Class.forName("android.text.EmojiConsistency");
            Method method = cls.getMethod("getEmojiConsistencySet");
            Object emojiConsistency = method.invoke((Object) null);
            if (emojiConsistency == null)
                return Collections.EMPTY_SET;
            for (Iterator<Object> iter = ((Set<Object>) emojiConsistency).iterator(); iter.hasNext();) {
                if (!(iter.next() instanceof int[]))
                    return Collections.EMPTY_SET;
            }
            return (Set) emojiConsistency;
        } catch (Throwable throwable) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Double-checked lazy initialization: the volatile field allows the fast unlocked read, and
     * the locked re-check ensures only one Handler-backed scheduler is created.
     */
    public static ScheduledExecutorService getMainScheduler() {
        if (mainScheduler != null)
            return mainScheduler;
        synchronized (ComposeHelpers.class) {
            if (mainScheduler == null)
                mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
            return mainScheduler;
        }
    }

    /**
     * Unlike isActive and cancelJob, a context without a Job is an error here.
     */
    public static final Job getCurrentJob(CoroutineContext context) {
        Job job = context.get(CoroutineKeys.JOB);
        if (job != null) {
            return job;
        }
        Assertions.failWithValue(context, "Current context doesn't contain Job in it: ");
        return null;
    }

    public static RoundedCornerInfo getRoundedCornerInfo(Display display, int position) {
        int pos;
        // Returns null when the display reports no corner at the given position.
        RoundedCorner roundedCorner = display.getRoundedCorner(position);
        if (roundedCorner != null) {
            position = roundedCorner.getPosition();
            // Only positions 0 to 3 are accepted. Any other value fails as an invalid argument.
            switch (position) {
                default:
                    Assertions.failArgument(StringHelpers.concat(position, "Invalid position: "));
                    return null;

                case 0:
                    pos = 0;
                    break;

                case 1:
                    pos = 1;
                    break;

                case 2:
                    pos = 2;
                    break;

                case 3:
                    pos = 3;
                    break;
            }

            int radius = roundedCorner.getRadius();
            Point center = roundedCorner.getCenter();
            RoundedCornerInfo info = new RoundedCornerInfo();
            info.position = pos;
            info.radius = radius;
            // The center is copied into a fresh Point built from its coordinates.
            info.center = new Point(center.x, center.y);
            VarHandle.storeStoreFence();
            return info;
        }
        return null;
    }

    public static final DisposableHandle invokeOnCompletion(Job job, boolean immediately,
                                                            CompletionHandler handler) {
        // JobSupport jobs take the handler directly. Other Job types get an adapter that forwards
        // the throwable to the handler's invoke, along with its onCancelling flag.
        if (job instanceof JobSupport)
            return ((JobSupport) job).attachHandler(immediately, handler);
        return job.invokeOnCompletion(handler.onCancelling(), immediately,
                new FunctionRef(1, handler, CompletionHandler.class, "invoke",
                        "invoke(Ljava/lang/Throwable;)V", 0, (byte) 3));
    }

    /**
     * Treats a context without a Job as active, so code running outside a Job is never reported as
     * cancelled.
     */
    public static final boolean isActive(CoroutineContext context) {
        Job job = context.get(CoroutineKeys.JOB);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * Rethrows any Throwable without declaring it, since T is inferred as an unchecked type. The
     * return type lets callers write throw sneakyThrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
