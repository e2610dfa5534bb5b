/*
 * Wraps a JSON HTTP API and also carries unrelated Android roles, each reading its own subset of
 * the shared untyped fields. In the API role, requests are built by appending a path to `baseUrl`,
 * run through the `HttpClient` in `tags`, and decoded with the given serializer. Failed calls are
 * decoded as `ApiError`, passed to the session or update handler in `headers` or `requestBody`,
 * and thrown as `ApiException`. Other roles resolve AppCompat tint lists from id tables, track one
 * pending camera capture in `url`, load two length-prefixed asset chunks, write a Room identity
 * hash, and render a request description.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import com.galnolia.sync.R
import com.galnolia.sync.data.Api
import com.galnolia.sync.data.ApiError
import com.galnolia.sync.data.ContactDto
import com.galnolia.sync.data.ConversationDto
import com.galnolia.sync.data.LoginRequest
import com.galnolia.sync.data.LoginResult
import com.galnolia.sync.data.MapDto
import com.galnolia.sync.data.ReceiptDto
import com.galnolia.sync.data.VersionDto
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlinx.serialization.KSerializer

// The fields are shared by several roles; `kind` tells which role an instance plays.
class ApiClient(@JvmField val kind: Byte) {
    /**
     * Holds the device-id store in the API role, the request address in the request role, or the
     * single in-flight capture in the capture role, where it returns to null once that capture has
     * all its images.
     */
    @JvmField
    var url: Any? = null

    /**
     * Holds the session-expired handler, the image reader, the first tint id table, the latch
     * released by readAssetLists, the header list or the schema delegate, depending on the role.
     */
    @JvmField
    var headers: Any? = null

    /**
     * Holds the update-required handler, the request body, or the first chunk published by
     * readAssetLists.
     */
    @JvmField
    var requestBody: Any? = null

    /**
     * In the API role, a prefix that is concatenated with no separator, so every path passed in
     * must begin with "/". Other roles keep the HTTP method name, the asset file name or the
     * capture output here.
     */
    @JvmField
    var baseUrl: Any? = null

    /**
     * Holds the HTTP client, the second tint id table, the request tag map, the second asset
     * chunk, or the capture input config.
     */
    @JvmField
    var tags: Any? = null

    /**
     * Holds the content type attached to JSON request bodies, or the third tint id table.
     */
    @JvmField
    var config: Any? = null

    /**
     * Builds a GET request: with a `baseUrl` of "base", the path "/api/map" becomes
     * "base/api/map".
     */
    fun newGetRequest(path: String): ApiClient {
        val builder = RequestBuilder(8.toByte())
        builder.url((baseUrl as String) + path)
        builder.method("GET", null)
        return builder.build()
    }

    fun <T> newPostRequest(path: String, serializer: KSerializer<T>, body: T): ApiClient {
        val builder = RequestBuilder(8.toByte())
        builder.url((baseUrl as String) + path)
        // The body is serialized to JSON text and tagged with the content type from `config`,
        // which may be null.
        builder.method("POST", BodyFactory.fromText(JsonConfig.json.encode(serializer, body), config as ContentType?))
        return builder.build()
    }

    /**
     * Awaits the call and then reads the whole body as text before checking the status, so an
     * error body is still available for decoding. The `use` block closes the response on every
     * path, including the throw.
     */
    suspend fun <T> executeRequest(request: ApiClient, serializer: KSerializer<T>?): T? {
        val client = tags as HttpClient
        val call = HttpCall(client, request, false)
        val response = CallSuspend.awaitResponse(call)
        return response.use {
            val body = response.payload.readText()
            if (!response.succeeded) {
                // A body that is not a valid `ApiError` falls back to an empty error. Its blank
                // message then becomes "HTTP 503" for a 503 status.
                val apiError = runCatching {
                    JsonConfig.json.decode(body, ApiError.serializer())
                }.getOrDefault(ApiError("", "", null))
                // The handlers run before the exception is thrown, so the caller still receives
                // the failure after the handler has reacted.
                when (apiError.error) {
                    "session_invalid" -> (headers as SessionExpiredHandler).handle()
                    "update_required" -> (requestBody as UpdateRequiredHandler).handle()
                }
                throw ApiException(
                    response.statusCode,
                    apiError.error,
                    apiError.message.ifBlank { "HTTP ${response.statusCode}" },
                    apiError.code
                )
            }
            // Returns null when no serializer is given or the body is blank. The `!!` in the
            // calling methods turns such a null into a NullPointerException.
            if (serializer != null && !body.isBlank()) JsonConfig.json.decode(body, serializer) else null
        }
    }

    /**
     * The device id comes from the store in `url`, which creates one when none exists yet.
     */
    suspend fun login(pin: String, deviceName: String, platform: String): LoginResult {
        val request = newPostRequest(
            "/api/login",
            LoginRequest.serializer(),
            LoginRequest(pin, (url as DeviceIdStore).getOrCreateDeviceId(), deviceName, platform)
        )
        return executeRequest(request, LoginResult.serializer())!!
    }

    suspend fun logout() {
        val builder = RequestBuilder(8.toByte())
        builder.url((baseUrl as String) + "/api/logout")
        // Sends an empty body with no media type. Because no serializer is passed, the response
        // body is ignored unless the status is a failure.
        builder.method("POST", BodyFactory.fromBytes(ByteArray(0), null))
        val request = builder.build()
        executeRequest<Unit>(request, null)
    }

    suspend fun fetchContacts(): List<ContactDto> {
        val request = newGetRequest("/api/contacts")
        return executeRequest(request, SerializerFactory.listOf(ContactDto.serializer()))!!
    }

    suspend fun fetchConversations(): List<ConversationDto> {
        val request = newGetRequest("/api/conversations")
        return executeRequest(request, SerializerFactory.listOf(ConversationDto.serializer()))!!
    }

    suspend fun fetchMap(): MapDto {
        val request = newGetRequest("/api/map")
        return executeRequest(request, MapDto.serializer())!!
    }

    suspend fun createConversation(title: ConversationTitle, type: String): ConversationDto {
        val request = newPostRequest(
            "/api/conversations",
            Api.NewConv.serializer(),
            Api.NewConv(title, type)
        )
        return executeRequest(request, ConversationDto.serializer())!!
    }

    /**
     * Bypasses executeRequest, so an error body is not decoded and neither handler runs. Failures
     * carry the error string "turn", and success returns the raw body text.
     */
    suspend fun fetchTurn(): String {
        val client = tags as HttpClient
        val request = newGetRequest("/api/turn")
        val call = HttpCall(client, request, false)
        val response = CallSuspend.awaitResponse(call)
        return response.use {
            if (!response.succeeded) {
                val status = response.statusCode
                throw ApiException(status, "turn", "HTTP $status", null)
            }
            response.payload.readText()
        }
    }

    suspend fun fetchVersion(): VersionDto {
        val request = newGetRequest("/api/version")
        // Passes the companion's serializer through an unchecked cast to the expected KSerializer
        // type.
        return executeRequest(request, VersionDto.Companion.serializer() as KSerializer<VersionDto>)!!
    }

    suspend fun verifyPin(pin: String) {
        // Only the status matters here. A successful response yields nothing, and a failure throws
        // through executeRequest.
        val request = newPostRequest("/api/verify-pin", Api.PinBody.serializer(), Api.PinBody(pin))
        executeRequest<Unit>(request, null)
    }

    /**
     * Assembles a multipart form by hand with three parts: the conversation path as text, and the
     * full image and thumbnail as JPEG bytes. Both files are read fully into memory. The decoded
     * `MediaResult` id is returned.
     */
    suspend fun uploadMedia(blobPath: String, fullJpeg: File, thumbJpeg: File): String {
        val imageType = CommonUtils.parseMediaType("image/jpeg")
        // A random UUID serves as the boundary, so it is unlikely to collide with the image bytes.
        val boundaryText = UUID.randomUUID().toString()
        val boundary = ByteEncoding.utf8(boundaryText)
        val parts = ArrayList<FormPart>()
        val formType = MultipartForm.FORM
        // The form type's major type must be "multipart" before it can be used as a
        // boundary-carrying content type.
        if (formType.type != "multipart") {
            Guard.failWith(formType, "multipart != ")
        }
        parts.add(FormPart.create("conv", null, BodyFactory.fromText(blobPath, null)))
        parts.add(FormPart.create("full", "full.jpg", BodyFactory.fromBytes(fullJpeg.readBytes(), imageType)))
        parts.add(FormPart.create("thumb", "thumb.jpg", BodyFactory.fromBytes(thumbJpeg.readBytes(), imageType)))
        if (parts.isEmpty()) {
            Guard.fail("Multipart body must have at least one part.")
        }
        val immutableParts = ListCopies.immutable(parts)
        val form = MultipartForm()
        form.boundary = boundary
        form.parts = immutableParts
        // The content type appends the boundary parameter to the form type, and parts are
        // separated using the same boundary bytes.
        form.contentType = CommonUtils.parseMediaType("$formType; boundary=${boundary.utf8()}")
        form.contentLength = -1L
        val builder = RequestBuilder(8.toByte())
        builder.url((baseUrl as String) + "/api/media")
        builder.method("POST", form)
        val request = builder.build()
        return executeRequest(request, Api.MediaResult.serializer())!!.id
    }

    /**
     * The blob path is appended as-is after "/api/media/". Setting `thumb` adds the query
     * "?thumb=1". Failures carry the error string "media", and success returns the raw bytes.
     */
    suspend fun downloadMedia(blobPath: String, thumb: Boolean): ByteArray {
        val client = tags as HttpClient
        val request = newGetRequest("/api/media/" + blobPath + (if (thumb) "?thumb=1" else ""))
        val call = HttpCall(client, request, false)
        val response = CallSuspend.awaitResponse(call)
        return response.use {
            if (!response.succeeded) {
                val status = response.statusCode
                throw ApiException(status, "media", "HTTP $status", null)
            }
            response.payload.readBytes()
        }
    }

    suspend fun fetchReceipts(messageId: String): List<ReceiptDto> {
        val request = newGetRequest("/api/messages/$messageId/receipts")
        // As in fetchVersion, the companion serializer is cast before being wrapped in a list
        // serializer.
        return executeRequest(request, SerializerFactory.listOf(ReceiptDto.Companion.serializer() as KSerializer<ReceiptDto>))!!
    }

    /**
     * Must run on the main thread with the image reader in `headers` already set. Capacity is the
     * reader's max images minus the images still outstanding, read under the reader's lock. With a
     * max of 4 and 3 outstanding, it returns 1, and submitRequest requires a value above 0.
     */
    fun getCapacity(): Int {
        CommonUtils.checkMainThread()
        StateChecks.check("The ImageReader is not initialized.", (headers as SafeImageReader?) != null)
        val reader = headers as SafeImageReader
        synchronized(reader.lock) {
            return (reader.reader as ImageReaderHandle).maxImages() - reader.outstandingImages
        }
    }

    /**
     * Maps a drawable resource id to its tint list, checking specific ids first. The spinner ids
     * go straight to the spinner tint. After that come membership checks in the three id tables
     * held in `headers`, `tags` and `config`, in that order, so an id listed in several tables
     * gets the first match. Unknown ids return null.
     */
    fun getTintList(context: Context, resId: Int): ColorStateList? {
        if (resId == R.drawable.abc_edit_text_material) {
            return context.getColorStateList(R.color.abc_tint_edittext)
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return context.getColorStateList(R.color.abc_tint_switch_track)
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            // ColorStateList picks the first matching state set, so disabled must come before
            // checked, and the empty set last acts as the default.
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors = ThemeColors.themeAttrColorStateList(context, R.attr.colorSwitchThumbNormal)
            // A stateful theme thumb list supplies its own disabled and default colours. Otherwise
            // the disabled colour is derived from the same theme attribute.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = ThemeColors.DISABLED_STATES
                colors[0] = thumbColors.getColorForState(states[0], 0)
                states[1] = ThemeColors.CHECKED_STATES
                colors[1] = ThemeColors.themeAttrColor(context, R.attr.colorControlActivated)
                states[2] = ThemeColors.EMPTY_STATES
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = ThemeColors.DISABLED_STATES
                colors[0] = ThemeColors.disabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal)
                states[1] = ThemeColors.CHECKED_STATES
                colors[1] = ThemeColors.themeAttrColor(context, R.attr.colorControlActivated)
                states[2] = ThemeColors.EMPTY_STATES
                colors[2] = ThemeColors.themeAttrColor(context, R.attr.colorSwitchThumbNormal)
            }
            return ColorStateList(states, colors)
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, ThemeColors.themeAttrColor(context, R.attr.colorButtonNormal))
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            // A base colour of 0 gives borderless buttons no resting colour, leaving only the
            // highlight-based pressed and focused colours.
            return createButtonColorStateList(context, 0)
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonColorStateList(context, ThemeColors.themeAttrColor(context, R.attr.colorAccent))
        }
        // This condition is inverted: only ids other than the two spinner ids go through the table
        // lookups, and the spinner ids fall through to the spinner tint at the end.
        if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
            if (arrayContains(headers as IntArray, resId)) {
                return ThemeColors.themeAttrColorStateList(context, R.attr.colorControlNormal)
            }
            if (arrayContains(tags as IntArray, resId)) {
                return context.getColorStateList(R.color.abc_tint_default)
            }
            if (arrayContains(config as IntArray, resId)) {
                return context.getColorStateList(R.color.abc_tint_btn_checkable)
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return context.getColorStateList(R.color.abc_tint_seek_thumb)
            }
            return null
        }
        return context.getColorStateList(R.color.abc_tint_spinner)
    }

    @Throws(IOException::class)
    fun openAssetSource(): StreamSource {
        val platform = PlatformRegistry.current
        val context = platform?.applicationContext
        val assets = context?.assets
        if (assets == null) {
            if (Build.FINGERPRINT == null) {
                Errors.illegalState("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
            }
            Errors.illegalState("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.")
        }
        val stream = assets.open(baseUrl as String)
        val source = StreamSource()
        source.stream = stream
        // Each opened source gets its own fresh TimeLimit.
        source.timeout = TimeLimit()
        return source
    }

    /**
     * Copies this request's address, method, body and tags into a new builder. Headers go through
     * a headers builder so later header edits work on a fresh builder.
     */
    fun newBuilder(): RequestBuilder {
        val builder = RequestBuilder()
        builder.url = url as WebAddress
        builder.method = baseUrl as String
        builder.body = requestBody as HttpBody?
        builder.tags = tags as TagMap
        val headerList = headers as HeaderList
        builder.headers = TagMap.headersBuilder(headerList)
        return builder
    }

    /**
     * Main-thread handler for an acquired image. Images arriving with no pending capture, or
     * without the pending request's tag key, are closed and dropped. A matching image is wrapped
     * with its request and pushed to the output edge. The pending capture is then cleared when
     * complete, and the request's callback is completed unless it was aborted.
     */
    fun onImageAvailable(image: CapturedImage) {
        CommonUtils.checkMainThread()
        if ((url as PendingCapture?) == null) {
            Logger.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
            image.close()
            return
        }
        val imageTags = image.imageInfo().tagBundle()
        val tagKey = (url as PendingCapture).tagKey
        // The image's tag bundle must hold a value under the pending request's key. Otherwise the
        // image belongs to another request.
        if ((imageTags.values.get(tagKey) as Int?) == null) {
            Logger.warn(
                "CaptureNode",
                "Discarding ImageProxy which was acquired for another request, mCurrentRequest id = "
                    + (url as PendingCapture).requestId + ", ImageProxy tagBundle keys = " + imageTags.values.keys
            )
            image.close()
            return
        }
        CommonUtils.checkMainThread()
        val output = baseUrl as CaptureOutput
        // The capture output must be present, because its image edge receives every accepted
        // image.
        Objects.requireNonNull(output)
        val imageEdge = output.imageEdge
        val pending = url as PendingCapture?
        val input = CaptureInput()
        if (pending != null) {
            input.request = pending
            input.image = image
        } else {
            Errors.nullPointer("Null processingRequest")
        }
        imageEdge.accept(input)
        val captured = url as PendingCapture
        val inputConfig = tags as InputConfig?
        // Several output formats mean the request is only done once every format has arrived.
        val simultaneous = inputConfig != null && inputConfig.outputFormats.size > 1
        if (simultaneous) {
            val current = url as PendingCapture?
            if (current != null) {
                current.formatTracker.markFormat(image.getFormat())
            }
        }
        // With two output formats, the first image only marks its format and `url` stays set, so
        // the second image still passes the checks above. The second image completes the tracker
        // and clears `url`. A single format clears it right away.
        if (simultaneous) {
            val current = url as PendingCapture?
            if (current != null && current.formatTracker.isComplete()) {
                url = null
            }
        } else {
            url = null
        }
        Logger.debug("ProcessingRequest", "onImageCaptured: request ID = " + captured.requestId)
        if (captured.lastProgress != -1) {
            captured.reportProgress(100)
        }
        val callback = captured.callback
        CommonUtils.checkMainThread()
        // An aborted callback keeps its completer untouched and is not marked completed.
        if (callback.aborted) {
            return
        }
        if (!callback.completed) {
            CommonUtils.checkMainThread()
            if (!callback.aborted && !callback.completed) {
                callback.completed = true
            }
        }
        // Completing with null signals success to whoever waits on the completer, including when
        // `completed` was already set.
        callback.completer.set(null)
    }

    /**
     * Preconditions are the main thread, exactly one capture stage, and free reader capacity. The
     * request becomes the pending capture, and a result callback is attached to its completion
     * future on a direct executor, so it runs on the thread that completes the future.
     */
    fun submitRequest(request: PendingCapture) {
        CommonUtils.checkMainThread()
        StateChecks.check("only one capture stage is supported.", request.captureStages.size == 1)
        StateChecks.check("Too many acquire images. Close image to be able to process next.", getCapacity() > 0)
        url = request
        val future = request.completionFuture
        val resultCallback = ResultCallback(6.toByte())
        resultCallback.owner = this
        resultCallback.request = request
        FutureCallbacks.add(future, resultCallback, DirectExecutor.instance())
    }

    /**
     * Reads two chunks, each stored as an int length followed by that many bytes, then publishes
     * both under the lock on this instance. The latch in `headers` is counted down in `finally`,
     * so waiting threads are released even when reading fails.
     */
    @Throws(IOException::class)
    fun readAssetLists() {
        try {
            val firstList: ByteBlock
            val secondList: ByteBlock
            BufferedInput(openAssetSource()).use { source ->
                firstList = source.readChunk(source.readInt())
                secondList = source.readChunk(source.readInt())
            }
            synchronized(this) {
                requestBody = firstList
                tags = secondList
            }
        } finally {
            (headers as CountDownLatch).countDown()
        }
    }

    /**
     * Only kind 7 renders a request, for example "Request{method=GET, url=…,
     * headers=[Accept:json]}". Tags are added only when they differ from the shared empty
     * instance. Every other kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            7 -> {
                val tagMap = tags as TagMap
                val builder = StringBuilder(32)
                builder.append("Request{method=")
                builder.append(baseUrl as String)
                builder.append(", url=")
                builder.append(url as WebAddress)
                val headerList = headers as HeaderList
                if (headerList.size != 0) {
                    builder.append(", headers=[")
                    headerList.forEachIndexed { index, header ->
                        val name = header.key as String
                        var value = header.value as String
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        // Sensitive header values are masked.
                        if (HeaderRules.isSensitive(name)) {
                            value = "\u2588\u2588"
                        }
                        builder.append(value)
                    }
                    builder.append(']')
                }
                if (tagMap != EmptyTags.instance) {
                    builder.append(", tags=")
                    builder.append(tagMap)
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Acts only when the failure's request id matches the pending capture, and leaves `url` set.
     * If the callback is not aborted, one retry is consumed when available. With `retriesLeft` at
     * 1, it drops to 0 and the request is re-queued at the front. A later failure then finds 0 and
     * delivers the error on the request's executor.
     */
    fun onCaptureFailed(failure: CaptureFailure) {
        CommonUtils.checkMainThread()
        val pending = url as PendingCapture?
        if (pending != null) {
            val requestId = pending.requestId
            if (requestId == failure.requestId) {
                val error = failure.cause
                Logger.error("ProcessingRequest", "onCaptureFailure: request ID = $requestId", error)
                val callback = pending.callback
                val pictureRequest = callback.request
                CommonUtils.checkMainThread()
                if (!callback.aborted) {
                    CommonUtils.checkMainThread()
                    val retriesLeft = pictureRequest.retriesLeft
                    val retry: Boolean
                    if (retriesLeft > 0) {
                        retry = true
                        pictureRequest.retriesLeft = retriesLeft - 1
                    } else {
                        retry = false
                    }
                    if (!retry) {
                        CommonUtils.checkMainThread()
                        val failedRequest = callback.request
                        val executor = failedRequest.callbackExecutor
                        val task = CallbackTask(29.toByte())
                        task.receiver = failedRequest
                        task.argument = error
                        executor.execute(task)
                    }
                    // The callback is marked finished and its completer failed whether or not a
                    // retry follows. The retry is then issued as a separate new attempt.
                    callback.markFinished()
                    callback.completer.setException(error)
                    if (retry) {
                        val manager = callback.manager
                        CommonUtils.checkMainThread()
                        Logger.info("TakePictureManagerImpl", "Add a new request for retrying.")
                        manager.queue.addFirst(pictureRequest)
                        manager.issueNext()
                    }
                }
            }
        }
    }

    /**
     * Creates the master table if it is absent and writes the schema identity hash into the row
     * with id 42. INSERT OR REPLACE means repeated calls overwrite that single row.
     */
    fun updateIdentity(connection: SqlConnection) {
        SqlExec.exec(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        SqlExec.exec(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + (headers as SchemaDelegate).identityHash + "')"
        )
    }

    companion object {
        @JvmStatic
        fun arrayContains(array: IntArray, value: Int): Boolean {
            for (item in array) {
                if (item == value) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createButtonColorStateList(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val highlight = ThemeColors.themeAttrColor(context, R.attr.colorControlHighlight)
            colors[0] = ThemeColors.disabledThemeAttrColor(context, R.attr.colorButtonNormal)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = ThemeColors.DISABLED_STATES
            states[1] = ThemeColors.PRESSED_STATES
            val pressedColor = ColorMixer.composite(highlight, baseColor)
            states[2] = ThemeColors.FOCUSED_STATES
            val focusedColor = ColorMixer.composite(highlight, baseColor)
            states[3] = ThemeColors.EMPTY_STATES
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, tint: Int, tintMode: PorterDuff.Mode?) {
            var target: Drawable = drawable
            if (DrawableChecks.canSafelyMutate(drawable)) {
                target = drawable.mutate()
            }

            val mode: PorterDuff.Mode?
            mode = if (tintMode != null) tintMode
            else TintManager.DEFAULT_TINT_MODE

            val filter = synchronized(TintManager::class.java) {
                ColorFilterCache.filterFor(tint, mode)
            }
            target.setColorFilter(filter)
        }
    }
}
