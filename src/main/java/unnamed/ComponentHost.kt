/*
 * Holds up to four untyped slots (source, store, cache, owner) plus a kind tag, and which values
 * they hold depends on the constructor that built the instance. Each method casts those slots to
 * the types its own feature needs: emoji metadata indexing, camera use-case and surface-processor
 * setup, fragment active-set bookkeeping, action-mode menu wrapping, navigation input
 * registration, event-channel batching, per-component animation vectors, socket access and an
 * update download and install flow. A method called on an instance built for another feature fails
 * at its first cast. Some features chain calls in a fixed order: installUpdate may call
 * fetchVersion, then runs downloadUpdate on the IO dispatcher, then launchInstaller. Similarly,
 * createTransformNode fills cache with the output edges before processOutputEdge and the edge
 * listeners act on them.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.core.content.FileProvider

import com.galnolia.sync.data.VersionDto

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.invoke.VarHandle
import java.net.Socket
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.regex.Matcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Serves the Cancellable, VelocityAnimation and TorchFlashPolicy contracts from the same slots, so
 * each override only works on an instance whose slots were filled for that contract.
 */
class ComponentHost : Cancellable, VelocityAnimation, TorchFlashPolicy {

    /**
     * Set by each constructor: 8 for the emoji tree, 4 for the camera factory, 14 for the surface
     * node, 12 for the staged value, 7 for the regex match and 17 for animations. toString only
     * special-cases 6, which here only the Byte constructor can produce.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * Meaning varies by kind, for example the metadata list, a registry, a surface processor, a
     * Matcher, a Socket, a Context or a list guarded by its own monitor.
     */
    @JvmField
    var source: Any? = null
    /**
     * Meaning varies by kind, for example the emoji id char table, a coordinator, a camera handle,
     * the active-fragment map, a NavigationProcessor or an ApiClient.
     */
    @JvmField
    var store: Any? = null
    /**
     * Meaning varies by kind, for example the emoji tree root, an event channel, the output edges
     * or the update StateCell. Some methods create it lazily.
     */
    @JvmField
    var cache: Any? = null
    /**
     * Meaning varies by kind, for example a typeface, a log tag, an event buffer, a set of
     * registered inputs, a lazily filled vector or the torch quirk flag.
     */
    @JvmField
    var owner: Any? = null

    // Builds the emoji lookup tree and the id char table from the flat metadata list
    constructor(typeface: Typeface, metadataList: MetadataTable) {
        kind = 8
        owner = typeface
        source = metadataList
        cache = EmojiNode(1024)
        // A zero offset means the field is absent and gives a count of 0. Otherwise the stored
        // relative int is added to the field position to reach the vector, whose first int is its
        // length.
        val listOffset = metadataList.offsetOf(6)
        val entryCount: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            entryCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            entryCount = 0
        }
        // Two chars per entry: entry i writes its id at 2i and 2i+1. For example, entry 3 fills
        // slots 6 and 7 when the id needs a surrogate pair, and slot 6 alone when it fits in one
        // char.
        store = CharArray(entryCount * 2)
        // Reads the same field 6 again, so total always equals entryCount and the loop stays
        // within the char table.
        val countOffset = metadataList.offsetOf(6)
        val total: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            total = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            total = 0
        }
        // Each entry becomes an EmojiMetadata that refers back to this host by index, so its data
        // is read through this host's slots.
        for (index in 0 until total) {
            val metadata = EmojiMetadata()
            metadata.glyphState = 0
            metadata.repo = this
            metadata.index = index
            // Orders the field writes above before any later store, so a thread that sees the
            // metadata also sees its repo and index.
            VarHandle.storeStoreFence()
            val idEntry = metadata.metadataItem()
            val idOffset = idEntry.offsetOf(4)
            // An absent id field writes code point 0 into the entry's slot.
            Character.toChars(
                if (idOffset != 0) (idEntry.buffer as ByteBuffer).getInt(idOffset + idEntry.position) else 0,
                store as CharArray,
                index * 2
            )
            val lengthEntry = metadata.metadataItem()
            val lengthOffset = lengthEntry.offsetOf(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val vectorPosition = lengthOffset + lengthEntry.position
                val vectorStart = (lengthEntry.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength = (lengthEntry.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry with no code points fails here, so no empty path is ever inserted into the
            // tree.
            Checks.checkArgumentWithMessage("invalid metadata codepoint length", codepointsLength > 0)
            val root = cache as EmojiNode
            val putEntry = metadata.metadataItem()
            val putOffset = putEntry.offsetOf(16)
            val putLength: Int
            if (putOffset != 0) {
                val vectorPosition = putOffset + putEntry.position
                val vectorStart = (putEntry.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                putLength = (putEntry.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                putLength = 0
            }
            // Passes the last valid index, not the length: a sequence of two code points calls
            // put(metadata, 0, 1).
            root.put(metadata, 0, putLength - 1)
        }
    }

    /**
     * Fills the slots buildRequest reads: store as the coordinator, cache as the config factory
     * and owner as the stream spec calculator.
     */
    constructor(
        registry: CameraRegistry,
        coordinator: CameraCoordinator,
        configFactory: ConfigFactory,
        calculator: StreamSpecCalculator
    ) {
        kind = 4
        source = registry
        store = coordinator
        cache = configFactory
        owner = calculator
    }

    /**
     * Only the tag is set; every slot stays null until a caller assigns it.
     */
    constructor(b: Byte) {
        kind = b
    }

    /**
     * Used by createTransformNode, processOutputEdge and releaseSurface. owner becomes the prefix
     * of every debug log line.
     */
    constructor(camera: CameraHandle, processor: SurfaceProcessor, tag: String) {
        kind = 14
        store = camera
        source = processor
        owner = tag
    }

    constructor(value: Any?, first: LinkedStage, second: LinkedStage, sink: CompletionSink) {
        kind = 12
        source = value
        store = first
        cache = second
        owner = sink
    }

    /**
     * The match groups point back at this host before being published in cache, so group lookups
     * read this matcher and input.
     */
    constructor(matcher: Matcher, input: String) {
        kind = 7
        source = matcher
        store = input
        val groups = MatchGroups(0)
        groups.match = this
        VarHandle.storeStoreFence()
        cache = groups
    }

    /**
     * Each index of source supplies the float animation for one vector component in maxDuration,
     * valueAt, interpolateVelocity and endVelocityAt.
     */
    constructor(animations: FloatAnimations) {
        kind = 17
        source = animations
    }

    /**
     * Wraps the decay spec in an adapter stored in source, which is what updateVelocityVector
     * reads as its decay spec.
     */
    constructor(decaySpec: DecaySpec) : this(DecayVectorAdapter().also { it.decaySpec = decaySpec }) {
        kind = 17
    }

    companion object {

        /**
         * cache records handlers already seen, so a second call with the same handler does
         * nothing. A new handler without a dispatcher goes to the front of the processor's list,
         * so the latest registration comes first. It is then bound to this host and the
         * processor's enabled state is recomputed. A handler that already has a dispatcher goes to
         * HandlerErrors.throwFormatted instead.
         */
        @JvmStatic
        fun registerHandler(host: ComponentHost, handler: NavigationHandler) {
            if ((host.cache as LinkedHashSet<Any>).add(handler)) {
                val processor = host.store as NavigationProcessor
                if (handler.dispatcher == null) {
                    processor.handlers.addFirst(handler)
                    handler.dispatcher = host
                    processor.refreshEnabled()
                    return
                }
                HandlerErrors.throwFormatted("Handler '", handler, "' is already registered with a dispatcher")
            }
        }
    }

    /**
     * Null holders are kept as null entries, so the list has one element per map key, in HashMap
     * iteration order.
     */
    fun getActiveFragments(): ArrayList<BaseFragment?> {
        val list = ArrayList<BaseFragment?>()
        val activeFragmentsMap = store as HashMap<String, FragmentStateManager?>
        for (holder in activeFragmentsMap.values) {
            if (holder != null) {
                list.add(holder.fragment)
            } else {
                list.add(null)
            }
        }
        return list
    }

    /**
     * Returns a copy taken under the list's own monitor, so later changes to source don't show in
     * it. An empty source returns the shared immutable empty list; that check runs before the lock
     * is taken.
     */
    fun snapshotList(): List<Any?> {
        val sourceList = source as ArrayList<Any?>
        if (sourceList.isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(sourceList) {
            return ArrayList(source as ArrayList<Any?>)
        }
    }

    /**
     * Uses the matcher's current match bounds. Matcher throws IllegalStateException when no match
     * has been made.
     */
    fun toMatchResult(): IntSpan {
        val matcher = source as Matcher
        return Spans.spanOf(matcher.start(), matcher.end())
    }

    /**
     * Lazily creates cache in the shape of initialValue and reuses it, so every call returns the
     * same vector object with overwritten components. Each component comes from its own initial
     * velocity's fling. Nanoseconds become milliseconds by integer division, so 1,999,999 ns
     * counts as 1 ms.
     */
    fun updateVelocityVector(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (cache == null) {
            cache = initialValue.newVector()
        }
        val size = (cache as AnimationVector).size()
        var index = 0
        while (index < size) {
            val cachedVec = cache as AnimationVector
            val adapter = source as DecayVectorAdapter
            val velocity = initialVelocity.component(index)
            val playTimeMillis = playTimeNanos / 1000000L

            val info = (adapter.decaySpec as SplineDecaySpec).flingInfo(velocity)

            val duration = info.duration
            // For example, 100 ms into a 250 ms fling gives 0.4. A zero duration treats the fling
            // as complete.
            val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
            val coefficient = SplineCurve.flingPosition(fraction).velocityCoefficient
            // Converts from per-millisecond to per-second. Distance 500, duration 250 ms and
            // coefficient 0.5 give 0.5 * 500 / 250 * 1000 = 1000. A zero-length fling has no velocity.
            val value = if (duration > 0L) Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f else 0.0f

            cachedVec.setComponent(value, index)
            index++
        }
        return cache as AnimationVector
    }

    /**
     * Runs entirely under the owner lock, so two callers with the same key cannot both create a
     * model. A stored model of the requested class is returned as is. If the factory is a
     * saved-state factory with a lifecycle, the model is first attached to its registry.
     */
    fun getOrCreateInstance(modelClass: ModelClass, key: String): ViewModel {
        synchronized(owner as LockHandle) {
            val instance = (source as ModelStore).models[key] as ViewModel?

            if (modelClass.isInstance(instance)) {
                val provider = this.store as ModelFactory

                if (provider is SavedStateModelFactory) {
                    val lifecycle = provider.lifecycle
                    if (lifecycle != null) {
                        StateHandles.attachIfNeeded(instance as ViewModel, provider.registry!!, lifecycle)
                    }
                }
                return instance as ViewModel
            } else {
                // Copies the given extras and adds the key, so the factory can see which key it
                // builds for without changing the shared extras.
                val extras = MutableExtras(cache as CreationExtras)
                val modelKey = ModelKeys.MODEL_KEY
                extras.map.put(modelKey, key)

                val factory = store as ModelFactory

                // Tries the three factory entry points from newest to oldest. AbstractMethodError
                // is what the JVM raises when a factory class does not implement the called
                // method, and each such error falls through to the next, simpler form.
                val created = try {
                    factory.createWithExtras(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.createForClass(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }

                val modelStore = source as ModelStore
                // The new model replaces any entry under the key, including one of a different
                // class, and that displaced model is then cleared.
                val previous = modelStore.models.put(key, created) as ViewModel?
                previous?.clear()

                return created
            }
        }
    }

    /**
     * Maps the file to a content URI the way FileProvider does, using the authority packageName +
     * ".files", then opens it with the package installer. For example, with roots /data/cache and
     * /data/cache/updates, the file /data/cache/updates/a.apk matches the longer root and gets
     * relative path a.apk.
     */
    fun launchInstaller(file: File) {
        val context = source as Context
        val strategy = FileProvider.getPathStrategy(0, context, context.packageName + ".files")
        val canonicalPath: String
        try {
            canonicalPath = file.canonicalPath
        } catch (e: IOException) {
            // If the canonical path can't be resolved, the file is reported as a bad argument and
            // no intent is started.
            FailFast.badArgument(file, "Failed to resolve canonical path for ")
            return
        }
        var bestRoot: Map.Entry<String, File>? = null
        for (root in (strategy.roots as Map<String, File>).entries) {
            val path = root.value.path
            // Appending "/" to the root stops the root /a/b from matching the file /a/bc/x.
            // Comparing lengths lets the deepest matching root win.
            if (FileProvider.removeTrailingSlash(canonicalPath).startsWith(FileProvider.removeTrailingSlash(path) + "/")
                && (bestRoot == null || path.length > bestRoot.value.path.length)
            ) {
                bestRoot = root
            }
        }
        if (bestRoot != null) {
            val path = bestRoot.value.path
            // Skips the separator only when the root does not already end in one, so the relative
            // path never starts with "/".
            val relativePath = if (path.endsWith("/")) canonicalPath.substring(path.length)
            else canonicalPath.substring(path.length + 1)
            // Keeping "/" unencoded preserves subdirectory separators in the relative path, while
            // the root name is fully encoded.
            val encodedPath = Uri.encode(bestRoot.key) + "/" + Uri.encode(relativePath, "/")
            val uri = Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build()
            // 268435457 = FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION
            val intent = Intent("android.intent.action.VIEW")
                .setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457)
            context.startActivity(intent)
            return
        }
        // No configured root contains the file, so the failure is reported and no intent is
        // started.
        Errors.reportFailure(Texts.concat("Failed to find configured root that contains ", canonicalPath))
    }

    /**
     * Fragments are keyed by mWho. When the key already holds a non-null holder, the call returns
     * early and leaves retained state alone. A retain flag changed while the fragment was detached
     * is applied to the retained set here, then reset.
     */
    fun addActiveFragment(holder: FragmentStateManager) {
        val fragment = holder.fragment
        val who = fragment.mWho
        val activeFragments = this.store as HashMap<String?, FragmentStateManager?>

        if (activeFragments[who] != null) {
            return
        }
        activeFragments[fragment.mWho] = holder
        if (fragment.mRetainInstanceChangedWhileDetached) {
            val retain = fragment.mRetainInstance
            val retained = owner as RetainedFragments
            if (retain) {
                retained.addRetained(fragment)
            } else {
                retained.removeRetained(fragment)
            }
            fragment.mRetainInstanceChangedWhileDetached = false
        }

        if (FragmentLogging.isLoggable(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * A retaining fragment leaves the retained set whether or not it is still in the map. Its slot
     * is nulled only when it holds this exact holder, so a newer holder for the same mWho stays.
     * The key remains with a null value afterwards.
     */
    fun removeActiveFragment(holder: FragmentStateManager) {
        val activeFragments = this.store as HashMap<String?, FragmentStateManager?>
        val fragment = holder.fragment
        if (fragment.mRetainInstance) {
            (owner as RetainedFragments).removeRetained(fragment)
        }

        if (activeFragments[fragment.mWho] === holder && activeFragments.put(fragment.mWho, null) != null
            && FragmentLogging.isLoggable(2)
        ) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * A new MenuItemWrapper is built for each click, while the mode wrapper is reused from
     * getMenuWrapper.
     */
    fun onActionItemClicked2(mode: SupportActionMode, menuItem: MenuItem): Boolean {
        return (store as ActionMode.Callback).onActionItemClicked(
            getMenuWrapper(mode),
            MenuItemWrapper(cache as Context, menuItem as SupportMenuItem)
        )
    }

    /**
     * Wrapped menus are cached in owner per support menu, so repeated calls for the same menu hand
     * the callback the same Menu object.
     */
    fun onCreateActionMode(mode: SupportActionMode, menu: SupportMenu): Boolean {
        val callback = store as ActionMode.Callback
        val wrapper = getMenuWrapper(mode)
        val menus = owner as SimpleMap<SupportMenu, Menu>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(cache as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    // Receives events into the buffer and hands each batch to the consumer until it stops taking items
    suspend fun collectFlow() {
        val channel = cache as EventChannel<Any?>
        val buffer = owner as EventBuffer<Any?>
        try {
            while (true) {
                buffer.addLast(channel.receive())
                do {
                    if (buffer.isEmpty()) {
                        break
                    }
                    var next = channel.tryReceive()
                    while (next !is ChannelFailure) {
                        ChannelResults.check(next)
                        buffer.addLast(next)
                        next = channel.tryReceive()
                    }
                    val countBefore = buffer.count
                    val consumer = store as suspend (EventBuffer<Any?>) -> Any?
                    consumer(buffer)
                } while (countBefore != buffer.count)
            }
        } catch (e: Throwable) {
            // Any throwable, cancellation included, closes the channel and passes the leftover
            // items on before it is rethrown.
            handleFailure(e)
            throw e
        }
    }

    /**
     * Builds a UseCaseAdapter with empty use-case lists, default stream settings and the two
     * device quirks looked up from the registry. A secondary camera is attached only when both its
     * handle and its info are given. The combined id comes from both infos, with the secondary
     * info possibly null.
     */
    fun buildRequest(
        camera: CameraHandle,
        secondaryCamera: CameraHandle?,
        cameraInfo: AdapterCameraInfo,
        secondaryCameraInfo: AdapterCameraInfo?,
        layoutSettings: LayoutSettings,
        secondaryLayoutSettings: LayoutSettings
    ): UseCaseAdapter {
        val coordinator = store as CameraCoordinator
        val calculator = owner as StreamSpecCalculator
        val configFactory = cache as UseCaseConfigFactory
        val adapter = UseCaseAdapter().apply {
            useCases = ArrayList()
            appUseCases = ArrayList()
            effects = Collections.EMPTY_LIST
            sessionMode = 0
            defaultStreamSettings = StreamSettings.DEFAULT
            lock = Any()
            attached = true
            extraConfig = null
            val quirks = QuirkSet(21)
            quirks.captureQuirk = DeviceQuirks.registry.find(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                    as ImageCaptureFailedForSpecificCombinationQuirk?
            quirks.greenTintQuirk = DeviceQuirks.registry.find(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            VarHandle.storeStoreFence()
            quirkSet = quirks
            cameraConfig = cameraInfo.cameraConfig
        }

        adapter.primaryCamera = AdapterCamera(camera, cameraInfo)

        val secondary = if (secondaryCamera != null && secondaryCameraInfo != null) AdapterCamera(
            secondaryCamera,
            secondaryCameraInfo
        ) else null

        adapter.secondaryCamera = secondary
        adapter.layoutSettings = layoutSettings
        adapter.secondaryLayoutSettings = secondaryLayoutSettings
        adapter.coordinator = coordinator
        adapter.configFactory = configFactory
        adapter.id = CameraIds.combinedId(cameraInfo, secondaryCameraInfo)

        adapter.streamSpecCalculator = calculator
        // Orders every field write above before the adapter is returned and shared.
        VarHandle.storeStoreFence()
        return adapter
    }

    /**
     * The processor is released first, then a task carrying this host is posted to the main
     * thread, so its work runs after the release.
     */
    fun releaseSurface() {
        val processor = source as SurfaceProcessor
        processor.release()
        val task = HostTask(11)
        task.host = this
        VarHandle.storeStoreFence()
        MainThread.post(task)
    }

    /**
     * Acts only when closeWithCause returns true. Items still in the channel join those already
     * buffered, and they are delivered as one copied list before the buffer is cleared. With
     * nothing left over, the callback is not called.
     */
    fun handleFailure(e: Throwable) {
        val buffer = this.owner as EventBuffer<Any?>
        val channel = this.cache as EventChannel<Any?>

        if (channel.closeWithCause(e, false)) {
            var nextValue = channel.tryReceive()
            while (nextValue !is ChannelFailure) {
                ChannelResults.check(nextValue)
                buffer.addLast(nextValue)
                nextValue = channel.tryReceive()
            }

            if (!buffer.isEmpty()) {
                val callback = this.source as UndeliveredCallback
                callback.onUndelivered(ArrayList(buffer))
                buffer.clear()
            }
        }
    }

    /**
     * A null bundle removes the key. Either way the previously stored bundle, or null, is
     * returned.
     */
    fun setSavedState(key: String, bundle: Bundle?): Bundle? {
        val savedStateMap = this.cache as HashMap<String, Bundle>
        if (bundle != null) {
            return savedStateMap.put(key, bundle)
        }
        return savedStateMap.remove(key)
    }

    /**
     * Forwards the batch with a cancel task only while the state is Dispatching, then always moves
     * it to NotDispatching. If the coordinates are missing, Errors.illegalState is called and the
     * method returns before the state is reset.
     */
    fun dispatchLayout(batch: PointerEvent) {
        if (this.store == DispatchToViewState.Dispatching) {
            val coordinates = this.source as LayoutPosition?
            if (coordinates == null) {
                Errors.illegalState("layoutCoordinates not set")
                return
            }
            // The position of the local origin in root coordinates is the offset the forwarded
            // events are shifted by.
            val offset = coordinates.localToRoot(0L)

            val handler = this.owner as InteropHandler

            val task = CancelDispatchTask(11)
            task.handler = handler
            VarHandle.storeStoreFence()

            PointerEvents.dispatchToView(batch, offset, task, true)
        }

        this.store = DispatchToViewState.NotDispatching
    }

    /**
     * Must run on the main thread. For each output config it builds an edge whose transform is the
     * input's sensor-to-buffer matrix followed by a mapping of the crop rect onto the output size,
     * with the given rotation and mirroring. cache is replaced on each call, so only the latest
     * edges are kept and returned.
     */
    fun createTransformNode(input: TransformInput): OutputEdges {
        val surfaceProcessor = source as SurfaceProcessor
        MainThread.checkMainThread()
        val prefix = TextJoins.join("[", owner as String, "] ")
        val builder = StringBuilder(prefix).append("SurfaceProcessorNode Transform (Processor=").append(surfaceProcessor)
            .append("\n   inputEdge = ")
        val inputEdge = input.inputEdge
        val configs = input.outputConfigs
        CameraLog.debug("SurfaceProcessorNode", builder.append(inputEdge).toString())
        val iterator = configs.iterator()
        while (iterator.hasNext()) {
            CameraLog.debug("SurfaceProcessorNode", "   outputConfig = " + (iterator.next() as OutputConfig))
        }
        cache = OutputEdges()
        for (config in configs as List<OutputConfig>) {
            val map = cache as OutputEdges
            val cropRect = config.cropRect
            val rotationDegrees = config.rotationDegrees
            val mirroring = config.mirroring
            val matrix = Matrix(inputEdge.sensorToBuffer)
            val cropRectF = RectF(cropRect)
            val size = config.size
            matrix.postConcat(TransformMath.rectToRect(cropRectF, TransformMath.sizeToRect(size), rotationDegrees, mirroring))
            // The crop must match the output's aspect ratio after rotation: a 640x480 crop rotated
            // 90 degrees becomes 480x640 and matches a 480x640 output.
            Checks.checkArgument(
                TransformMath.aspectMatches(
                    TransformMath.rotateSize(rotationDegrees, TransformMath.rectSize(cropRect)),
                    false,
                    size
                )
            )
            val boundsRect = Rect(0, 0, size.width, size.height)
            val settingsBuilder = inputEdge.streamSettings.toBuilder()
            settingsBuilder.resolution = size
            val settings = settingsBuilder.build()
            // The stored rotation is the input's minus the config's, so 90 and 90 give 0.
            // Mirroring is set only when the two mirroring flags differ.
            map.put(
                config,
                SurfaceEdge(
                    config.targets,
                    config.format,
                    settings,
                    matrix,
                    false,
                    boundsRect,
                    inputEdge.rotationDegrees - rotationDegrees,
                    -1,
                    inputEdge.mirroring != mirroring
                )
            )
        }

        // The processor receives the input surface request before any output surface is requested
        // below.
        surfaceProcessor.onInputSurface(inputEdge.createSurfaceRequest(store as CameraHandle, true))

        // Each edge gets its output surface and an invalidation listener that carries the input
        // edge and its own entry.
        for (entry in (cache as OutputEdges).entries) {
            processOutputEdge(inputEdge, entry)
            val output = entry.value as SurfaceEdge
            val task = EdgeInvalidatedTask(2)
            task.host = this
            task.input = inputEdge
            task.entry = entry
            VarHandle.storeStoreFence()
            output.addInvalidatedListener(task)
        }

        val edges = cache as OutputEdges
        val closer = EdgeCloser(0)
        closer.edges = edges
        VarHandle.storeStoreFence()
        // Closing the input edge triggers the closer holding all the output edges built here.
        inputEdge.closeListeners.add(closer)

        return cache as OutputEdges
    }

    /**
     * trySend does not suspend. Any failure result, such as a full or closed channel, returns
     * false.
     */
    fun isNotFinished(value: Any?): Boolean {
        return (this.cache as EventChannel<Any?>).trySend(value) !is ChannelFailure
    }

    /**
     * Returns the longest component duration, or 0 for a zero-length vector.
     */
    override fun maxDuration(v0: AnimationVector, v1: AnimationVector, v2: AnimationVector): Long {
        val size = v0.size()
        var max = 0L
        var index = 0
        while (index < size) {
            val animation = source as FloatAnimations
            max = Math.max(
                max,
                animation.get(index).durationNanos(v0.component(index), v1.component(index), v2.component(index))
            )
            index++
        }
        return max
    }

    /**
     * The result vector is created once from v2's shape and reused, so each call overwrites the
     * previous result.
     */
    override fun interpolateVelocity(t: Long, v0: AnimationVector, v1: AnimationVector, v2: AnimationVector): AnimationVector {
        if (cache == null) {
            cache = v2.newVector()
        }

        val dimensions = (cache as AnimationVector).size()
        var index = 0
        while (index < dimensions) {
            val cachedVec = cache as AnimationVector
            val animations = source as FloatAnimations
            val componentValue = animations.get(index).velocityNanos(
                t,
                v0.component(index),
                v1.component(index),
                v2.component(index)
            )
            cachedVec.setComponent(componentValue, index)
            index++
        }

        return cache as AnimationVector
    }

    /**
     * Uses owner rather than cache or store, so the end-velocity vector doesn't overwrite those
     * from valueAt or interpolateVelocity.
     */
    override fun endVelocityAt(v0: AnimationVector, v1: AnimationVector, v2: AnimationVector): AnimationVector {
        if (owner == null) {
            owner = v2.newVector()
        }
        val dimensions = (owner as AnimationVector).size()
        var index = 0
        while (index < dimensions) {
            val cachedVec = owner as AnimationVector
            val animations = source as FloatAnimations
            val endVelocity = animations.get(index).endVelocity(v0.component(index), v1.component(index), v2.component(index))
            cachedVec.setComponent(endVelocity, index)
            index++
        }

        return owner as AnimationVector
    }

    /**
     * The value vector lives in store, created from v0's shape, and is overwritten in place on
     * each call.
     */
    override fun valueAt(t: Long, v0: AnimationVector, v1: AnimationVector, v2: AnimationVector): AnimationVector {
        if (store == null) {
            store = v0.newVector()
        }
        val dimensions = (store as AnimationVector).size()
        var index = 0
        while (index < dimensions) {
            val rawVec = store as AnimationVector
            val animations = source as FloatAnimations
            val componentValue = animations.get(index).valueNanos(
                t,
                v0.component(index),
                v1.component(index),
                v2.component(index)
            )
            rawVec.setComponent(componentValue, index)
            index++
        }

        return store as AnimationVector
    }

    /**
     * Closing the socket makes any thread blocked on its streams fail with a SocketException.
     */
    override fun cancel() {
        (source as Socket).close()
    }

    /**
     * Returns false when the quirk is absent. Missing metadata, a missing physical id or any
     * failure computing the zoom ratio returns true. Otherwise it returns true only when the
     * active physical camera is ultra-wide, meaning its reference angle divided by its own view
     * angle is below 1. For example, 70 over 100 gives 0.7, so it counts as ultra-wide.
     */
    override suspend fun shouldUseTorchAsFlash(frameSource: FrameSource): Boolean {
        val quirk = owner as Lazy<*>
        Log.d(
            "CXCP",
            "shouldUseTorchAsFlash: hasUwCameraUnderexposedFlashCaptureQuirk = " + (quirk.value as Boolean)
        )
        if (!(quirk.value as Boolean)) {
            return false
        }
        val metadata = frameSource.awaitMetadata() as FrameMetadata?
        if (metadata == null) {
            Log.w("CXCP", "shouldUseTorchAsFlash: frameMetadata is null, defaulting to workaround for safety.")
            return true
        }
        val physicalId = metadata.result.get(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID)
        var isUltraWide: Boolean? = null
        if (physicalId == null) {
            Log.w(
                "CXCP",
                "isUltraWideCamera: could not get active physical camera ID to identify if it's ultra wide camera."
            )
        } else {
            val metadataProvider = store as CameraMetadataProvider
            CameraIdChecks.validate(physicalId)
            val cameraMetadata = CameraMetadataProvider.metadataFor(metadataProvider, physicalId)
            val zoomCalculator = cache as ZoomCalculator
            val zoomRatio: Float? = try {
                val referenceAngle = zoomCalculator.referenceAngle(cameraMetadata)
                val viewAngle = try {
                    ZoomCalculator.viewAngle(
                        ZoomCalculator.focalLength(cameraMetadata),
                        ZoomCalculator.sensorSize(cameraMetadata)
                    )
                } catch (e: Exception) {
                    // A view-angle failure is rethrown as IllegalStateException and caught by the
                    // outer handler, which logs it and yields a null ratio.
                    throw IllegalStateException("Failed to get a valid view angle", e)
                }
                referenceAngle / viewAngle
            } catch (e: Exception) {
                Log.e("CXCP", "Failed to get the intrinsic zoom ratio", e)
                null
            }
            if (zoomRatio != null) {
                Log.d("CXCP", "isUltraWideCamera: cameraId = " + physicalId + ", intrinsicZoomRatio = " + zoomRatio)
                isUltraWide = zoomRatio < 1.0f
            } else {
                Log.w("CXCP", "isUltraWideCamera: could not calculate intrinsic zoom ratio.")
            }
        }
        return isUltraWide ?: true
    }

    /**
     * The inverse of the lazily computed quirk flag read by shouldUseTorchAsFlash.
     */
    override fun skipsTorchWorkaround(): Boolean {
        return !((owner as Lazy<*>).value as Boolean)
    }

    override fun inputSource(): okio.Source {
        return owner as SocketSource
    }

    override fun outputSink(): okio.Sink {
        return cache as SocketSink
    }

    /**
     * The duplicate check runs outside the lock, and only the add is synchronized on the list. A
     * fragment already in the list goes to FailFast.badState and is not marked added.
     */
    fun addFragment(fragment: BaseFragment) {
        val added = source as ArrayList<BaseFragment>
        if (!added.contains(fragment)) {
            synchronized(added) {
                added.add(fragment)
            }
            fragment.mAdded = true
            return
        }
        FailFast.badState(fragment, "Fragment already added: ")
    }

    /**
     * owner holds inputs already registered, so a repeat call doesn't register again. -1 is the
     * priority these inputs are registered with.
     */
    fun addListener(input: NavigationInput) {
        if ((owner as LinkedHashSet<Any>).add(input))
            (store as NavigationProcessor).registerInput(this, input, -1)
    }

    /**
     * Only priorities 0 and 1 reach registration; any other value goes to Errors.rejectArgument
     * and nothing is registered.
     */
    fun addPrioritizedInput(input: PrioritizedInput, priority: Int) {
        if (priority != 1 && priority != 0) {
            Errors.rejectArgument(TextJoins.withNumber(priority, "Unsupported priority value: "))
            return
        }
        if ((owner as LinkedHashSet<Any>).add(input)) {
            (store as NavigationProcessor).registerInput(this, input, priority)
        }
    }

    /**
     * A null scope set becomes the empty set, and null options become SignInOptions.DEFAULT.
     * scopes is an unmodifiable view of source, so it follows later changes to it, while allScopes
     * is an unmodifiable copy that does not.
     */
    fun buildInfo(): DataRecord {
        val sourceSet = source as ScopeSet?
        val packageName = store as String?
        val className = cache as String?
        val options = owner as SignInOptions?
        val record = DataRecord(6)
        val immutableSet = if (sourceSet == null) Collections.EMPTY_SET else Collections.unmodifiableSet(
            sourceSet
        )
        record.scopes = immutableSet
        val emptyMap = Collections.EMPTY_MAP
        record.packageName = packageName
        record.className = className
        val safeOptions = if (options == null) SignInOptions.DEFAULT else options
        record.options = safeOptions
        val copy = HashSet(immutableSet)
        val iterator = emptyMap.values.iterator()
        if (iterator.hasNext()) {
            throw Texts.unexpectedEntry(iterator)
        }
        record.allScopes = Collections.unmodifiableSet(copy)
        VarHandle.storeStoreFence()
        return record
    }

    /**
     * A successful fetch stores the version, sets updateAvailable from its versionCode and clears
     * any error. An IOException leaves the state as it was, and other exceptions propagate. Either
     * way the current state is returned.
     */
    suspend fun fetchVersion(): UpdateState {
        val state = cache as StateCell<Any?>
        try {
            val dto = (store as ApiClient).fetchVersion() as VersionDto
            state.updateState(
                null,
                (state.value as UpdateState).copy(
                    latest = dto,
                    updateAvailable = dto.versionCode > 2L,
                    error = null
                )
            )
        } catch (e: IOException) {
            // A failed check keeps the current state
        }
        return state.value as UpdateState
    }

    /**
     * The camera handle is passed only when the input edge carries a camera transform. The
     * callback for the output future runs on the main-thread executor.
     */
    fun processOutputEdge(input: SurfaceEdge, entry: Map.Entry<*, *>) {
        val output = entry.value as SurfaceEdge
        CameraLog.debug("SurfaceProcessorNode", "     -> outputEdge = " + output)
        val inputInfo = CameraInputInfo.of(
            input.streamSettings.resolution,
            (entry.key as OutputConfig).cropRect,
            if (input.hasCameraTransform) store as CameraHandle else null,
            (entry.key as OutputConfig).rotationDegrees,
            (entry.key as OutputConfig).mirroring
        )
        val future = output.createSurfaceOutput((entry.key as OutputConfig).format, inputInfo, null)
        val callback = SurfaceOutputTask(23)
        callback.host = this
        callback.edge = output
        VarHandle.storeStoreFence()
        FutureHelpers.addCallback(future, callback, DirectExecutors.mainThread())
    }

    /**
     * Starts only when the processor's active priority is 0, and sets it to -1, so a second call
     * before the priority is reset does nothing. A null event still records the handler and input,
     * but dispatches nothing and leaves the transition state unchanged.
     */
    fun startTransition(input: NavigationInput, event: NavigationEvent?) {
        val processor = this.store as NavigationProcessor
        if (processor.activePriority == 0) {
            val handler = processor.resolveHandler(-1)
            processor.activeHandler = handler
            processor.activePriority = -1
            processor.activeInput = input
            if (event != null) {
                if (handler != null) {
                    handler.dispatchStarted(event)
                }
                val state = processor.transitionState
                val snapshot = TransitionState()
                snapshot.event = event
                state.updateState(null, snapshot)
            }
        }
    }

    /**
     * If any change in the batch is already consumed, the batch goes down the dispatchLayout path
     * instead. Otherwise it is forwarded without cancelling. If the state is still Dispatching
     * afterwards, all changes are consumed when consume is set. The batch's consumption flag is
     * then set unless the handler disallows intercepts.
     */
    fun dispatchMeasure(batch: PointerEvent, consume: Boolean) {
        val handler = this.owner as InteropHandler

        val changes = batch.changes

        val count = changes.size
        var index = 0

        for (i in 0 until count) {
            if ((changes[i] as PointerInputChange).wasConsumed()) {
                this.dispatchLayout(batch)
                return
            }
        }

        val coordinates = this.source as LayoutPosition?
        if (coordinates != null) {
            val offset = coordinates.localToRoot(0L)

            val task = ForwardDispatchTask(26)
            task.host = this
            task.handler = handler
            VarHandle.storeStoreFence()

            PointerEvents.dispatchToView(batch, offset, task, false)

            if (this.store == DispatchToViewState.Dispatching) {
                if (consume) {
                    val size = changes.size
                    while (index < size) {
                        (changes[index] as PointerInputChange).consume()
                        index++
                    }
                }

                val consumption = batch.consumption
                if (consumption != null) {
                    consumption.consumed = !handler.disallowIntercept
                }
            }
            return
        }
        // Reached only when the coordinates are missing and no change was consumed.
        Errors.illegalState("layoutCoordinates not set")
    }

    /**
     * Only kind 6 prints its socket. Every other kind uses the default object string.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            6 -> {
                return (source as Socket).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Empties the updates directory first, so at most one downloaded package is kept there. The
     * body is streamed in 64 KiB chunks that are written and hashed together. A non-success HTTP
     * status throws with its code, and use closes the response on every path.
     */
    suspend fun downloadUpdate(url: String, version: VersionDto): File {
        val updatesDir = File((source as Context).cacheDir, "updates")
        updatesDir.mkdirs()
        val oldFiles = updatesDir.listFiles()
        if (oldFiles != null) {
            for (oldFile in oldFiles) {
                oldFile.delete()
            }
        }
        val file = File(updatesDir, "sync-" + version.versionName + ".apk")
        val client = (store as ApiClient).tags as HttpClient
        val requestBuilder = RequestBuilder(8)
        requestBuilder.url(url)
        val request = requestBuilder.build()
        val call = HttpCall(client, request, false)
        val response = CallSuspend.awaitResponse(call)
        return response.use {
            if (!response.successful) {
                throw IOException("Download failed (HTTP " + response.code + ")")
            }
            val body = response.body
            val contentLength = body.contentLength()
            val knownLength: Long? = if (contentLength <= 0L) null else contentLength
            // Prefers a positive content length, then the size in the version, else -1, which
            // turns progress updates off.
            val total = knownLength ?: version.size ?: -1L
            val digest = MessageDigest.getInstance("SHA-256")
            body.bufferedSource().asInputStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(65536)
                    var downloaded = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                        digest.update(buffer, 0, read)
                        downloaded += read
                        // Progress is the fraction downloaded, for example 32768 of 131072 bytes
                        // gives 0.25.
                        if (total > 0L) {
                            val state = cache as StateCell<Any?>
                            state.updateState(
                                null,
                                (state.value as UpdateState).copy(progress = downloaded.toFloat() / total)
                            )
                        }
                    }
                }
                // %02x on a byte formats its unsigned value, so -1 becomes ff and the SHA-256
                // digest becomes 64 lowercase hex chars. A mismatch deletes the file before
                // throwing.
                val hash = digest.digest().joinToString("") { String.format("%02x", it) }
                if (!hash.equals(version.sha256, ignoreCase = true)) {
                    file.delete()
                    throw IOException("Downloaded file failed verification. Try again.")
                }
            }
            file
        }
    }

    /**
     * Uses the known latest version or fetches it. No version or no URL returns without changing
     * state. The download runs on the IO dispatcher and the installer is launched back on the
     * caller's context. Any Exception ends downloading and stores its message, or a fallback, as
     * the error.
     */
    suspend fun installUpdate() {
        val state = cache as StateCell<Any?>
        var latest = (state.value as UpdateState).latest
        if (latest == null) {
            latest = fetchVersion().latest
            if (latest == null) {
                return
            }
        }
        val url = latest.url ?: return
        state.updateState(null, (state.value as UpdateState).copy(downloading = true, progress = 0.0f, error = null))
        try {
            val version: VersionDto = latest
            val file = withContext(Dispatchers.IO) { downloadUpdate(url, version) }
            launchInstaller(file)
            state.updateState(null, (state.value as UpdateState).copy(downloading = false, progress = 1.0f))
        } catch (e: Exception) {
            val message = e.message
            state.updateState(
                null,
                (state.value as UpdateState).copy(downloading = false, error = message ?: "Download failed")
            )
        }
    }

    /**
     * Returns null both for an unknown mWho and for a slot nulled by removeActiveFragment.
     */
    fun findActiveFragment(who: String): BaseFragment? {
        val holder = (store as HashMap<String, FragmentStateManager?>)[who]
        if (holder != null) {
            return holder.fragment
        } else {
            return null
        }
    }

    /**
     * Searches each active fragment's own tree and returns the first match in HashMap iteration
     * order.
     */
    fun findFragmentDeep(who: String): BaseFragment? {
        val holders = (store as HashMap<String, FragmentStateManager?>).values
        for (holder in holders) {
            if (holder != null) {
                val found = holder.fragment.findFragmentByWho(who)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Finds the wrapper for this mode by identity and skips null entries. If none exists, a new
     * one is created and appended, so each distinct mode adds one entry to source.
     */
    fun getMenuWrapper(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = source as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        var idx = 0
        while (idx < size) {
            val current = wrappers[idx]
            if (current != null && current.mode === mode) {
                return current
            }
            idx++
        }
        val context = cache as Context
        val wrapper = ActionModeWrapper()
        wrapper.context = context
        wrapper.mode = mode
        VarHandle.storeStoreFence()
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Unlike getActiveFragments, this skips nulled slots and returns the holders themselves rather
     * than their fragments.
     */
    fun getActiveFragmentList(): ArrayList<FragmentStateManager> {
        val activeFragments = store as HashMap<String, FragmentStateManager?>
        val result = ArrayList<FragmentStateManager>()
        val values = activeFragments.values
        for (holder in values) {
            if (holder != null) {
                result.add(holder)
            }
        }
        return result
    }
}
