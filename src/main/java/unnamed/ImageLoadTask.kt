/*
 * invoke starts load on the caller's continuation and returns either its result or the suspension
 * marker. load runs on the IO dispatcher, returns early on a cache hit, and caches only an image
 * that decodes under a non-null key.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image for rememberImage: the cached one under key (key + "_t" for a thumbnail), else
 * the local photo file fallbackKey (its "_t" sibling for a thumbnail, when there is one), else the
 * media key downloaded from the server into the cache folder; the file is decoded off the main
 * thread through the bitmaps by path (CameraTaskContinuation label 9) and kept in the cache under
 * the key. Gives null when there is neither key nor file, or the media can't be downloaded.
 */
class ImageLoadTask(
    @JvmField val key: String?,
    @JvmField val thumbnail: Boolean,
    @JvmField val fallbackKey: String?,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return ::load.startCoroutineUninterceptedOrReturn(continuation as Continuation<ImageResource?>)
    }

    private suspend fun load(): ImageResource? = withContext(Dispatchers.IO) {
        // Fails at once when the image cache was never set.
        val images = SessionController.images ?: throw UninitializedPropertyAccessException(
            "lateinit property images has not been initialized")
        val cacheKey = key?.let { if (thumbnail) it + "_t" else it }
        cacheKey?.let { images.get(it) }?.let { return@withContext it }
        // fallbackKey wins whenever it is present, so no download is tried then; a failed download
        // (IOException only) gives null.
        val path = fallbackKey ?: key?.let { try { download(it, thumbnail) } catch (e: IOException) { null } }
            ?: return@withContext null
        // For example, "p/a.png" gives "p/a_t.png", and a path with no dot, such as "p/a", gives
        // "p/a_t.jpg".
        val thumbFile = File(path.substringBeforeLast('.') + "_t." + path.substringAfterLast('.', "jpg"))
        // A downloaded thumbnail "42_t.jpg" has no "42_t_t.jpg" sibling, so the downloaded file
        // itself is decoded.
        val file = if (thumbnail && thumbFile.isFile) thumbFile else File(path)
        val decode = CameraTaskContinuation(SessionController.bitmaps, file.path, null as Continuation<*>?, 9.toByte())
        val image = suspendInvoke(decode, this) as ImageResource? ?: return@withContext null
        // With no key, nothing is cached, so the file is decoded again on the next load.
        if (cacheKey != null) images.put(cacheKey, image)
        image
    }

    companion object {
        /** The media's file (its thumbnail's, for a thumbnail) downloaded into the cache folder; its path. */
        @JvmStatic
        suspend fun download(id: String, thumbnail: Boolean): String {
            val file = File(SessionController.appContext().cacheDir, "media/" + id + if (thumbnail) "_t.jpg" else ".jpg")
            file.parentFile!!.mkdirs()
            // writeBytes replaces any earlier file of the same name.
            file.writeBytes(SessionController.api().downloadMedia(id, thumbnail))
            return file.path
        }
    }
}
